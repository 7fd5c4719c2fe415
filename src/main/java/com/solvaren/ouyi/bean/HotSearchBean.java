/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.solvaren.ouyi.bean;

public class HotSearchBean {

}
