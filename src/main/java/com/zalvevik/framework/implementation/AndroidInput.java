/*
 * Touches arrive on the UI thread through onTouch and are buffered, and the game thread takes them
 * with getTouchEvents. Both methods lock this object, so an event is never lost or handed out
 * twice.
 */
package com.zalvevik.framework.implementation;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.zalvevik.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled to the frame buffer, until the game takes them.
 */
public class AndroidInput implements Input, OnTouchListener {
	List<TouchEvent> buffer = new ArrayList<TouchEvent>();
	float scaleX, scaleY;

	public AndroidInput(View view, float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		view.setOnTouchListener(this);
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		// With the masked action, a second finger's down and up fall to default and are dropped.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		// A cancelled gesture is reported as a lift.
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		default:
			return true;
		}
		// getX is the first pointer's position, scaled here to buffer pixels.
		touchEvent.x = (int) (event.getX() * scaleX);
		touchEvent.y = (int) (event.getY() * scaleY);
		buffer.add(touchEvent);
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = buffer;
		// Swapping in a new list hands the old one wholly to the caller, who then reads it without
		// the lock.
		buffer = new ArrayList<TouchEvent>();
		return events;
	}
}
