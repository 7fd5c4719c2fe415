// Stand-in for the NetEase IM service behind the SDK stand-in: this run's login, and each account's messages, recent
// contacts, unread counts and blacklist, kept in memory so messages go between the accounts that log in here.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class NimCore {
    public static final int CODE_OK = 200, CODE_PWD_ERROR = 302, CODE_UNLOGIN = 1000, CODE_IN_BLACKLIST = 7101;

    public static final Observers<StatusCode> ONLINE = new Observers<>();
    public static final Observers<List<IMMessage>> RECEIVED = new Observers<>();
    public static final Observers<List<RecentContact>> RECENTS = new Observers<>();
    public static final Observers<Integer> UNREAD = new Observers<>();

    /**
     * Accounts live only in this map and init wipes them, whereas the NetEase SDK keeps message
     * history in a local database across runs.
     */
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;
    private static long lastTime;

    /** A new run: nobody logged in, no messages, no observers. */
    public static void init() {
        ACCOUNTS.clear();
        for (Observers<?> obs : new Observers<?>[]{ONLINE, RECEIVED, RECENTS, UNREAD}) {
            obs.list.clear();
        }
        account = null;
        status = StatusCode.UNLOGIN;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public static String getAccount() {
        return account;
    }

    /** Any status but LOGINING and LOGINED ends the session (KICKOUT stands for a login of the account elsewhere). */
    public static void setStatus(StatusCode code) {
        boolean online = code == StatusCode.LOGINING || code == StatusCode.LOGINED;
        String before = account;
        if (!online) {
            account = null;
        }
        status = code;
        ONLINE.fire(code);
        if (before != null && !online) {
            UNREAD.fire(0);
        }
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return new Result<>(CODE_PWD_ERROR, null);
        }
        account = info.getAccount();
        // Both status changes fire inside this call, before login returns, whereas the NetEase SDK
        // reports them later as the server answers.
        setStatus(StatusCode.LOGINING);
        setStatus(StatusCode.LOGINED);
        UNREAD.fire(totalUnread());
        return new Result<>(CODE_OK, info);
    }

    public static void logout() {
        setStatus(StatusCode.UNLOGIN);
    }

    public static Result<Void> send(Message m) {
        if (account == null) {
            m.status = MsgStatusEnum.fail;
            return new Result<>(CODE_UNLOGIN, null);
        }
        String to = m.sessionId;
        boolean refused = !to.equals(account) && of(to).blacklist.contains(account);
        m.from = account;
        m.direct = MsgDirectionEnum.Out;
        m.time = now();
        m.status = refused ? MsgStatusEnum.fail : MsgStatusEnum.success;
        store(account, to, m, false);
        if (refused) {
            return new Result<>(CODE_IN_BLACKLIST, null);
        }
        if (!to.equals(account)) {
            // The receiver's copy is stored at once in this process, so it appears in the other
            // account's history even if that account is not logged in.
            Message in = new Message(account, m.sessionType, m.type, m.content, m.time);
            in.uuid = m.uuid;
            in.from = account;
            in.direct = MsgDirectionEnum.In;
            in.status = MsgStatusEnum.success;
            store(to, account, in, true);
        }
        return new Result<>(CODE_OK, null);
    }

    public static Result<Void> saveLocal(Message m, boolean notify) {
        if (account == null) {
            return new Result<>(CODE_UNLOGIN, null);
        }
        m.from = account;
        m.direct = MsgDirectionEnum.Out;
        m.time = now();
        m.status = MsgStatusEnum.success;
        store(account, m.sessionId, m, false);
        if (notify) {
            RECEIVED.fire(Collections.<IMMessage>singletonList(m));
        }
        return new Result<>(CODE_OK, null);
    }

    public static Result<List<IMMessage>> query(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        if (account != null) {
            List<IMMessage> all = of(account).history(anchor.getSessionId());
            boolean old = direction == QueryDirectionEnum.QUERY_OLD;
            for (int i = 0; i < all.size() && found.size() < limit; i++) {
                IMMessage m = all.get(old ? all.size() - 1 - i : i);
                if (old ? m.getTime() < anchor.getTime() : m.getTime() > anchor.getTime()) {
                    found.add(m);
                }
            }
            if (old == asc) {
                Collections.reverse(found);
            }
        }
        return new Result<>(account == null ? CODE_UNLOGIN : CODE_OK, found);
    }

    public static Result<List<RecentContact>> recentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (account != null) {
            list.addAll(of(account).recents.values());
            Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        }
        return new Result<>(account == null ? CODE_UNLOGIN : CODE_OK, list);
    }

    public static void clearUnread(String contact) {
        Recent r = account == null ? null : of(account).recents.get(contact);
        if (r != null && r.unread > 0) {
            r.unread = 0;
            RECENTS.fire(Collections.<RecentContact>singletonList(r));
            UNREAD.fire(totalUnread());
        }
    }

    public static int totalUnread() {
        int sum = 0;
        if (account != null) {
            for (Recent r : of(account).recents.values()) {
                sum += r.unread;
            }
        }
        return sum;
    }

    public static Set<String> blacklist() {
        return account == null ? Collections.<String>emptySet() : of(account).blacklist;
    }

    public static Result<Void> blacklist(String other, boolean add) {
        if (account == null) {
            return new Result<>(CODE_UNLOGIN, null);
        }
        if (add) {
            of(account).blacklist.add(other);
        } else {
            of(account).blacklist.remove(other);
        }
        return new Result<>(CODE_OK, null);
    }

    private static void store(String owner, String contact, Message m, boolean unread) {
        Account a = of(owner);
        a.history(contact).add(m);
        Recent r = a.recents.get(contact);
        if (r == null) {
            r = new Recent(contact);
            a.recents.put(contact, r);
        }
        r.last = m;
        if (unread) {
            r.unread++;
        }
        if (owner.equals(account)) {
            RECENTS.fire(Collections.<RecentContact>singletonList(r));
            if (unread) {
                UNREAD.fire(totalUnread());
            }
        }
    }

    private static Account of(String name) {
        Account a = ACCOUNTS.get(name);
        if (a == null) {
            a = new Account();
            ACCOUNTS.put(name, a);
        }
        return a;
    }

    private static long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static final class Account {
        final Map<String, List<IMMessage>> history = new HashMap<>();
        final Map<String, Recent> recents = new HashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();

        List<IMMessage> history(String contact) {
            List<IMMessage> list = history.get(contact);
            if (list == null) {
                list = new ArrayList<>();
                history.put(contact, list);
            }
            return list;
        }
    }

    public static final class Message implements IMMessage {
        private String uuid = UUID.randomUUID().toString();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum type;
        private String content;
        private String from;
        private long time;
        private MsgDirectionEnum direct = MsgDirectionEnum.Out;
        private MsgStatusEnum status = MsgStatusEnum.sending;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.type = type;
            this.content = content;
            this.time = time;
            this.from = account;
        }

        public String getUuid() { return uuid; }
        public String getSessionId() { return sessionId; }
        public SessionTypeEnum getSessionType() { return sessionType; }
        public String getFromAccount() { return from; }
        public MsgTypeEnum getMsgType() { return type; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public long getTime() { return time; }
        public MsgDirectionEnum getDirect() { return direct; }
        public MsgStatusEnum getStatus() { return status; }
    }

    private static final class Recent implements RecentContact {
        private final String contactId;
        private Message last;
        private int unread;

        Recent(String contactId) {
            this.contactId = contactId;
        }

        public String getContactId() { return contactId; }
        public SessionTypeEnum getSessionType() { return last.getSessionType(); }
        public String getFromAccount() { return last.getFromAccount(); }
        public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        public String getContent() { return last.getContent(); }
        public long getTime() { return last.getTime(); }
        public int getUnreadCount() { return unread; }
    }

    /** A request already done: the callback gets the result when it is set. */
    public static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            // The callback runs at once on the caller's thread, before setCallback returns,
            // whereas the NetEase SDK calls it later when the request finishes; onException is
            // never called here.
            if (code == CODE_OK) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(code);
            }
        }

        @Override
        public boolean abort() {
            // Every request is already finished when returned, so nothing can be called off,
            // unlike the NetEase SDK, which can cancel a running request.
            return false;
        }
    }

    public static final class Observers<T> {
        private final List<Observer<T>> list = new ArrayList<>();

        public void register(Observer<T> observer, boolean register) {
            if (!register) {
                list.remove(observer);
            } else if (!list.contains(observer)) {
                list.add(observer);
            }
        }

        void fire(T event) {
            // Observers run at once on the thread that made the change, while the NetEase SDK
            // posts its events to the main thread.
            for (Observer<T> o : new ArrayList<>(list)) {
                o.onEvent(event);
            }
        }
    }
}
