// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): one conversation, its message list and a text input.
package com.netease.nim.uikit.business.session.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** Arguments: {@link #EXTRA_ACCOUNT}, the other account. Shows the last messages and marks them read while shown. */
public class MessageFragment extends Fragment {
    /**
     * Every query, send and unread reset below uses P2P sessions in this stub, unlike the UIKit's
     * MessageFragment, which also serves team sessions.
     */
    public static final String EXTRA_ACCOUNT = "account";
    private static final int HISTORY_LIMIT = 100;

    protected String sessionId;
    protected RecyclerView messageListView;
    protected EditText messageEditText;
    private final List<IMMessage> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private final Observer<List<IMMessage>> incomingObserver = messages -> {
        for (IMMessage m : messages) {
            if (m.getSessionId().equals(sessionId)) {
                appendMessage(m);
            }
        }
        if (isResumed()) {
            service().clearUnreadCount(sessionId, SessionTypeEnum.P2P);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getArguments().getString(EXTRA_ACCOUNT);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nim_message_fragment, container, false);
        messageListView = root.findViewById(R.id.nim_message_list);
        messageListView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageListView.setAdapter(adapter);
        messageEditText = root.findViewById(R.id.nim_message_edit);
        messageEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(NimUIKitImpl.getOptions().maxInputTextLength)});
        root.findViewById(R.id.nim_send_button).setOnClickListener(v -> {
            String text = messageEditText.getText().toString();
            if (!text.trim().isEmpty()
                    && sendMessage(MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text))) {
                messageEditText.setText(null);
            }
        });
        items.clear();
        // History is loaded once here, the newest 100 messages, with no fetching of older pages
        // while scrolling, unlike the UIKit's message list.
        service().queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true).setCallback(new SimpleCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> messages) {
                items.addAll(messages);
                refresh();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        service().clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        super.onDestroy();
    }

    /** Sends the message and shows it (failed when refused); a subclass may check first and return false. */
    public boolean sendMessage(IMMessage message) {
        service().sendMessage(message, false);
        appendMessage(message);
        return true;
    }

    protected void appendMessage(IMMessage message) {
        items.add(message);
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        if (messageListView != null && !items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    private static MsgService service() {
        return NIMClient.getService(MsgService.class);
    }

    private abstract static class SimpleCallback<T> implements com.netease.nimlib.sdk.RequestCallback<T> {
        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase row;

        Holder(MsgViewHolderBase row, ViewGroup parent) {
            super(row.create(parent));
            this.row = row;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getMsgType().ordinal();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every message type except tip is drawn as a text row in this stub, unlike the UIKit,
            // which has its own rows for pictures, audio, video, location and other types.
            Class<? extends MsgViewHolderBase> tip = NimUIKitImpl.getTipMsgViewHolder();
            Class<? extends MsgViewHolderBase> type = viewType == MsgTypeEnum.tip.ordinal() && tip != null
                    ? tip : MsgViewHolderText.class;
            try {
                return new Holder(type.newInstance(), parent);
            } catch (Exception e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.row.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
