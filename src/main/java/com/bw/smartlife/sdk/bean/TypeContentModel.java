package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/** One type entry of a code-library brand (SortModel.typeContent). */
public class TypeContentModel implements Serializable {
}
