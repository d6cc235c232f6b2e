package com.cynonex.weiju.info.elevator;

import com.cynonex.weiju.info.Info;

/**
 * Result type for elevator lists; it declares no fields or methods.
 */
public class ElevatorInfoList extends Info {
}
