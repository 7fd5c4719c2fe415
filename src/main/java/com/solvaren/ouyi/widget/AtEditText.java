/*
 * An EditText that holds @mentions: each mention is "@" plus a name, coloured by its own
 * ForegroundColorSpan and recorded in atList as an Entity keeping that span object, so a mention's
 * current position is found by asking the text where its span starts. A typed "@" is deleted and
 * the OnAtInputListener is told; addAtContent inserts "@"+name at the cursor. Selection changes
 * push the cursor or selection edges out of mentions, the delete key removes a whole mention at
 * once, and the text watcher drops entities whose span has left the text, keeping atList in step
 * with the visible mentions.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @file AtEditText.java
 *
 * @brief EditText的高级应用，实现@功能
 *
 * @details 1.支持插入@联系人 2.@符+内容不能够被修改或删除 3.获取@的用户信息
 */
public class AtEditText extends AppCompatEditText {
    private String TAG = getClass().getName();

    /**
     * Entries are added by addAtContent and removed by the delete-key handler and by
     * afterTextChanged once their span is gone.
     */
    ArrayList<Entity> atList;

    private final int MAX_LENGTH = 150;
    private final String AT = "@";

    private Context context;
    /**
     * Without a listener a typed "@" stays as plain text and no mention is started.
     */
    private OnAtInputListener mOnAtInputListener;

    public AtEditText(Context context) {
        super(context);
        initView(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here; the key listener and the watcher both read atList, so it is
     * created before they are attached.
     */
    private void initView(Context context) {
        this.context = context;
        atList = new ArrayList<>();
        setOnKeyListener(new MyOnKeyListener(this));
        addTextChangedListener(new MentionTextWatcher());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // atList is null until initView sets it, so the check also covers calls arriving before
        // that.
        if (atList == null || atList.isEmpty()) {
            return;
        }

        // A collapsed selection is a cursor and is moved out of a mention as a whole; a range has
        // each edge adjusted on its own.
        if (selStart == selEnd) {
            moveCursor(selStart);    //如果光标落在@+昵称区域内，则移动到最近的一端
        } else {
            moveCursor(selStart, selEnd);
        }
    }

    /**
     * @param cursorIndex 光标位置
     * @brief 当光标处于@符和用户昵称之间和之后且在有效范围内时，移动光标到@前，或者昵称后
     * 如：当你输入 @abcdef时，这段文字会有特殊颜色
     * 将光标定位到@a，@ab，@abc区域时时，光标会重置这@前
     * 说明：@和文字组成数组，分开处理，光标处于中间,移动光标到左或右
     */
    private void moveCursor(int cursorIndex) {
        boolean move = false;
        int startIndex = -1;
        int endIndex = -1;
        // Only a cursor strictly after a mention's start and at or before its end counts as
        // inside, so a cursor just before the "@" is left alone; the loop stops at the first
        // mention containing it.
        for (int i = 0; i < atList.size(); i++) {
            String name = AT + atList.get(i).getName();
            startIndex = getText().getSpanStart(atList.get(i).getNameSpan());
            L.d(TAG, "startIndex=" + startIndex + " name length=" + name.length());
            endIndex = startIndex + name.length();
            // 当前光标在选中的@+昵称区域里，将其移动
            if (startIndex < cursorIndex && endIndex >= cursorIndex) {
                move = true;
                break;
            }
        }
        // The start wins unless the end is strictly nearer: for "@abcdef" at 0 (end 7), cursor 3
        // is 3 from the start and 4 from the end so it goes to 0, while cursor 4 goes to 7.
        if (startIndex != -1 && move) {
            // 当前光标距离开头比较近，移动到下标开头，否则移动到结尾
            if (Math.abs(cursorIndex - startIndex) > Math.abs(cursorIndex - endIndex)) {
                L.d(TAG, "startIndex=" + startIndex + " cursorIndex=" + cursorIndex + " endIndex=" + endIndex + " size=" + getText().toString().length());
                setSelection(endIndex);
            } else {
                setSelection(startIndex);
            }
        }
    }

    /**
     * @param selStart 选择开始下标
     * @param selEnd   选择结束下标
     * @brief 选中文本包括@的+昵称，当光标选择这一段文字时，应该选择这段文字和昵称的开头或者结尾
     * 说明：@和文字组成数组，分开处理
     */
    private void moveCursor(int selStart, int selEnd) {
        boolean selStartMove = false;
        boolean selEndMove = false;
        int startSelStart = -1;
        int endSelStart = -1;
        int startSelEnd = -1;
        int endSelEnd = -1;
        // Unlike the cursor case both bounds are inclusive, so an edge exactly on a mention's "@"
        // or end matches but snaps to the same place. The loop records the first mention holding
        // each edge and stops once both are found; one mention may hold both edges.
        for (int i = 0; i < atList.size(); i++) {
            String name = AT + atList.get(i).getName();
            int start = getText().getSpanStart(atList.get(i).getNameSpan());
            int end = start + name.length();
            // 当前选择开始和结尾在选中的@+昵称区域里，将其移动
            if (!selStartMove && start <= selStart && end >= selStart) {
                if (selEndMove) {
                    startSelStart = start;
                    endSelStart = end;
                    selStartMove = true;
                    break;
                } else {
                    startSelStart = start;
                    endSelStart = end;
                    selStartMove = true;
                }
            }

            // 当前选择开始和结尾在选中的@+昵称区域里，将其移动
            if (!selEndMove && start <= selEnd && end >= selEnd) {
                if (selStartMove) {
                    startSelEnd = start;
                    endSelEnd = end;
                    selEndMove = true;
                    break;
                } else {
                    startSelEnd = start;
                    endSelEnd = end;
                    selEndMove = true;
                }
            }
        }

        // Example: in "hi @abc xy" the mention spans 3 to 7; selecting 5 to 9 moves the start to 3
        // (2 from each end, so the start wins) and leaves 9, giving 3 to 9.
        if (startSelStart != -1 && selStartMove) {
            // 当前光标距离开头比较近，移动到下标开头，否则移动到结尾
            if (Math.abs(selStart - startSelStart) > Math.abs(selStart - endSelStart)) {
                selStart = endSelStart;
            } else {
                selStart = startSelStart;
            }
        }

        if (startSelEnd != -1 && selEndMove) {
            // 当前光标距离开头比较近，移动到下标开头，否则移动到结尾
            if (Math.abs(selEnd - startSelEnd) > Math.abs(selEnd - endSelEnd)) {
                selEnd = endSelEnd;
            } else {
                selEnd = startSelEnd;
            }
        }

        // Any change made here triggers onSelectionChanged again, where edges already on a mention
        // boundary stay where they are, so the adjustment settles after one pass.
        setSelection(selStart, selEnd);

    }

    /**
     * Removes a typed "@" before it becomes text and prunes atList as text changes.
     */
    private class MentionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence characters, int start, int i1, int end) {

        }

        /**
         * Only a single inserted character is checked, so addAtContent's multi-character "@"+name
         * insert is not intercepted; charAt(start) is the new character. The "@" is deleted only
         * when a listener is set, otherwise it stays as ordinary text.
         */
        @Override
        public void onTextChanged(CharSequence characters, int start, int i1, int count) {
            // 当用户输入@时，删除该@并弹出用户选择
            if (count == 1 && !TextUtils.isEmpty(characters) && TextUtils.equals(AT, characters.toString().charAt(start) + "")) {
                if (mOnAtInputListener != null) {
                    getEditableText().delete(start, start + 1);
                    mOnAtInputListener.OnAtCharacterInput();
                }
            }
        }

        /**
         * Walks atList backwards so removing an entry does not shift the ones still to be checked;
         * an entity is dropped once its span is no longer attached to the text.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            for (int i = atList.size() - 1; i >= 0; i--) {
                if (editable.getSpanStart(atList.get(i).getNameSpan()) == -1) {
                    atList.remove(i);
                }
            }
        }
    }

    /**
     * @brief 添加@内容,获取当前的文字，在光标处添加文字。
     */
    public void addAtContent(int id, String name) {
        String str = getText().toString();

        // Duplicates are matched by name, not id; a repeat shows a toast and inserts nothing.
        boolean contains = false;
        for (Entity e : atList) {
            if (TextUtils.equals(name, e.name)) {
                contains = true;
                ToastUtil.s("你已经@过TA了");
                break;
            }
        }
        if (contains) {
            return;
        }

        // If the character before the cursor is already "@", that "@" is reused and only the name
        // is inserted.
        int start = getSelectionStart();
        String before = "";
        if (start != 0) {
            before = str.toCharArray()[start - 1] + "";
        }
        String at = AT.equals(before) ? "" : AT;
        SpannableString spannableString = new SpannableString(at + name);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorYellow));
        spannableString.setSpan(mSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atList.add(new Entity(id, name, mSpan));
        // insert copies mSpan into the editable along with the text, which is what lets
        // getSpanStart locate this mention later.
        setText(getText().insert(start, spannableString));
        // When the "@" was reused the span covers only the name, so it is moved back one character
        // to take in the "@"; the other methods compute a mention's end as span start plus 1 plus
        // the name length and would be one off without this.
        if (at.isEmpty()) {
            getText().setSpan(mSpan, start - 1, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The cursor lands right after the mention: "hi " with the cursor at 3 and name "bob"
        // gives ("hi "+"@"+"bob").length = 7, and "hi @" with the cursor at 4 also gives 7.
        int cursorIndex = (str.substring(0, start) + (before.equals(AT) ? "" : AT) + name).length();//当前光标
        setSelection(cursorIndex);
    }

    /**
     * @param text
     * @return 处理后的spannableString
     * @brief 文字设置颜色，设置特殊字符
     */
    private SpannableString changeTextColor(String text) {
        // Colours the first occurrence of each "@"+name in text with a new yellow span; integers
        // holds start, end pairs with starts at even indexes. Names not found are skipped, later
        // repeats of a name stay uncoloured, and these spans are not the ones stored in atList.
        List<Integer> integers = new ArrayList<Integer>();
        int start = 0;
        for (int i = 0; i < atList.size(); i++) {
            String name = AT + atList.get(i).getName();
            start = text.indexOf(name, 0);
            int end = start + name.length();
            if (start != -1) {
                integers.add(start);
                integers.add(end);
            }
        }
        SpannableString spannableString = new SpannableString(text);
        if (integers.size() != 0) {
            for (int j = 0; j < integers.size(); j++) {
                if (j % 2 == 0) {
                    start = integers.get(j);
                } else {
                    ForegroundColorSpan mSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorYellow));
                    spannableString.setSpan(mSpan, start, integers.get(j), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    /**
     * Makes the delete key remove a whole mention when the cursor is inside it or right after it.
     */
    private class MyOnKeyListener implements OnKeyListener {
        private EditText editText;

        public MyOnKeyListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down is handled. Example: in "hi @bob" with the cursor at 7 the mention
            // spans 3 to 7 and all four characters go; returning true consumes the key so the
            // usual one-character delete does not also run. A cursor at 3, on the "@", is not
            // inside and falls through to the normal delete.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int cursorIndex = editText.getSelectionStart();//当前光标
                int startIndex = -1;
                int endIndex = -1;
                boolean isDeleteText = false;
                int removeListPosition = -1;
                for (int i = 0; i < atList.size(); i++) {
                    String name = AT + atList.get(i).getName();
                    startIndex = editText.getText().getSpanStart(atList.get(i).getNameSpan());
                    endIndex = startIndex + name.length();
                    if (startIndex < cursorIndex && endIndex >= cursorIndex) { //当前光标在选中的@+昵称区域里，将其删除
                        isDeleteText = true;
                        removeListPosition = i;
                        break;
                    }
                }
                if (startIndex != -1 && isDeleteText) {
                    //删除区域内的内容
                    atList.remove(removeListPosition);
                    editText.getText().delete(startIndex, endIndex);
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * nameSpan is the span attached to the mention's text and the only link between an entity and
     * its position, so it must stay the same instance that the text holds.
     */
    public class Entity {
        /**
         * id 真实的用户id
         */
        private int id;
        /**
         * name 名字
         */
        private String name;

        private Object nameSpan;

        public Entity(int id, String name, Object nameSpan) {
            this.id = id;
            this.name = name;
            this.nameSpan = nameSpan;
        }

        public Object getNameSpan() {
            return nameSpan;
        }

        public void setNameSpan(Object nameSpan) {
            this.nameSpan = nameSpan;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Returns the live list, not a copy, so callers see entries as they are pruned and any change
     * they make affects the widget.
     */
    public ArrayList<Entity> getAtList() {
        return atList;
    }

    /**
     * @brief 监听手动添加@的按钮
     */
    public interface OnAtInputListener {
        void OnAtCharacterInput();
    }

    public void setOnAtInputListener(OnAtInputListener onAtInputListener) {
        this.mOnAtInputListener = onAtInputListener;
    }

}
