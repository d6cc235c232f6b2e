/*
 * Decides for Apache HttpClient whether a failed request is tried again. retryRequest counts
 * attempts against maxRetries and sorts the IOException through two static class sets. It refuses
 * when the context holds no request, and when it does retry it blocks the calling thread for
 * retryIntervalMillis before answering.
 */
package com.b.a.http;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import cz.msebera.android.httpclient.NoHttpResponseException;
import cz.msebera.android.httpclient.client.HttpRequestRetryHandler;
import cz.msebera.android.httpclient.protocol.HttpContext;

class RetryHandler
  implements HttpRequestRetryHandler
{
  /**
   * Exceptions of these classes stop retrying unless they also match the whitelist; an exception
   * that matches neither set is retried.
   */
  private static final HashSet<Class<?>> exceptionBlacklist = new HashSet();
  private static final HashSet<Class<?>> exceptionWhitelist;
  private final int maxRetries;
  private final int retryIntervalMillis;

  static
  {
    exceptionWhitelist = new HashSet();
    exceptionWhitelist.add(NoHttpResponseException.class);
    exceptionWhitelist.add(UnknownHostException.class);
    exceptionWhitelist.add(SocketException.class);
    exceptionBlacklist.add(InterruptedIOException.class);
    exceptionBlacklist.add(SSLException.class);
  }

  public RetryHandler(int maxRetries, int retryIntervalMillis)
  {
    this.maxRetries = maxRetries;
    this.retryIntervalMillis = retryIntervalMillis;
  }

  /**
   * Uses isInstance, so subclasses match too: a SocketTimeoutException counts as an
   * InterruptedIOException and lands in the blacklist.
   */
  protected boolean isInstanceOfAny(HashSet<Class<?>> classes, Throwable throwable)
  {
    for (Class<?> type : classes)
      if (type.isInstance(throwable))
        return true;
    return false;
  }

  @Override
  public boolean retryRequest(IOException exception, int executionCount, HttpContext context)
  {
    boolean retry = true;
    Boolean requestSent = (Boolean)context.getAttribute("http.request_sent");
    boolean sent = ((requestSent != null) && (requestSent.booleanValue()));
    // HttpClient passes 1 for the first failure, so with maxRetries 3 the counts 1 to 3 may retry
    // and count 4 gives up.
    if (executionCount > maxRetries)
      retry = false;
    else if (!isInstanceOfAny(exceptionWhitelist, exception) && isInstanceOfAny(exceptionBlacklist, exception))
      retry = false;
    // without the current request there is nothing to retry
    if (retry && context.getAttribute("http.request") == null)
      return false;
    // The sleep runs on the thread executing the request, so each retry adds retryIntervalMillis
    // to that request's total time.
    if (retry)
      SystemClock.sleep(this.retryIntervalMillis);
    else
      exception.printStackTrace();
    return retry;
  }
}
