/*
 * Outcome of one HTTP request: the parsed Info subtype, or a CommandError.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

public interface ResponseHandler<R extends Info> {
	void onSuccess(R result);

	void onFailure(CommandError commandError);
}
