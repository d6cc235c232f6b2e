package com.cynonex.weiju.command;

import android.content.Context;

import java.util.Date;

/** A list request read from startTime backwards: count entries after cursor. */
public abstract class PageCommand<C> extends Command<C> {
	protected int count = 20;
	protected int cursor;
	protected Date startTime;

	protected PageCommand(Context context) {
		super(context);
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
