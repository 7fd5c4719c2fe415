/*
 * Public-field holder for a FollowUserBean list and an int size.
 */
package com.solvaren.ouyi.bean;

import java.util.List;

public class ContactsBean {
	public List<FollowUserBean> mutualConcernList;
	public int		boolSize;
}
