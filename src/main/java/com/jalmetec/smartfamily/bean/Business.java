package com.jalmetec.smartfamily.bean;

/** A featured good on the home page: the same record as a shop good. */
public class Business extends Shoppin {
}
