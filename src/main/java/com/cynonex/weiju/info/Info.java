package com.cynonex.weiju.info;

import java.io.Serializable;

/** Base of every result the cloud returns (parsed with Gson). */
public class Info implements Serializable {
}
