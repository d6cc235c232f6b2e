package com.cynonex.weiju.info.elevator;

import com.cynonex.weiju.info.Info;

/**
 * Result type for elevator status; it declares no fields or methods.
 */
public class ElevatorStatusInfo extends Info {
}
