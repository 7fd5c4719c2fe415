/*
 * Describes a relation action from memberId toward passiveMemberId. The type takes one of
 * TYPE_FOLLOW, TYPE_BLACK or TYPE_UNFOLLOW; the constructor does not check it.
 */
package com.solvaren.ouyi.bean.request;

public class FollowUserBody {
    /**
     * 类型 0关注、1拉黑、2解除关注
     */
    public int type;

    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_BLACK = 1;
    public static final int TYPE_UNFOLLOW = 2;

    /**
     * 主动用户id
     */
    public int memberId;

    /**
     * 被关注用户id
     */
    public int passiveMemberId;

    public FollowUserBody(int memberId, int passiveMemberId, int type) {
        this.memberId = memberId;
        this.passiveMemberId = passiveMemberId;
        this.type = type;
    }
}
