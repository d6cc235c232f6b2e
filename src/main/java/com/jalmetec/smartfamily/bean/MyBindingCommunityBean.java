/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.jalmetec.smartfamily.bean;

public class MyBindingCommunityBean {
}
