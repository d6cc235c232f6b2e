/*
 * Result of a command that returns data of type T, or a CommandError.
 */
package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;

public interface InfoCallback<T> {
	void onSuccess(T info);

	void onFailure(CommandError error);
}
