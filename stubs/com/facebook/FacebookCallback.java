/* Stand-in for the Facebook SDK's FacebookCallback: told of a login's result. */
package com.facebook;

public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT result);
}
