/*
 * Decides for Apache HttpClient whether a failed request is tried again, pausing for a fixed
 * interval before each retry. A retry is refused past maxRetries, for exceptions in the
 * non-retriable set, for POST requests, and when the context holds no request. Otherwise it is
 * allowed, whether or not the request was sent and whether or not the exception is in the
 * retriable set. A refusal prints the stack trace, except when no request is found.
 */
package com.net.client.http;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

class RetryRequestHandler
    implements HttpRequestRetryHandler
{
    public RetryRequestHandler(int maxretries, int retryinterval)
    {
        maxRetries = maxretries;
        retryIntervalMs = retryinterval;
    }

    /**
     * Uses isInstance, so subclasses match too; an empty set gives false.
     */
    protected boolean isInstanceOfAny(HashSet hashset, Throwable throwable)
    {
        Iterator iterator = hashset.iterator();
        Class oclass;
        do
        {
            if(!iterator.hasNext())
            {
                return false;
            }
            Class class1 = (Class)iterator.next();
            oclass = class1;
        }
        while(!oclass.isInstance(throwable));

        return true;

    }

    public boolean retryRequest(IOException exception, int attemptnumber, HttpContext httpcontext)
    {
        boolean flag1;
        boolean isSent = true;
        boolean willRetry = true;

        // Determine whether the request was sent to the server
        Boolean wasSentParam = (Boolean)httpcontext.getAttribute("http.request_sent");
        if((wasSentParam == null) || (wasSentParam.booleanValue() == false))
        {
            isSent = false;
        }

        // Should we attempt to retry based off the attempt number and settings
        if(attemptnumber > maxRetries)
        {
            willRetry = false;
        }
        else
        {
            // Check non-retry list
            flag1 = isInstanceOfAny(nonRetriableExceptions, exception);
            if(flag1)
            {
                willRetry = false;
            }
            else
            {
                // Check retry list
                if(!isInstanceOfAny(retriableExceptions, exception))
                {
                    if(!isSent)
                    {
                        willRetry = true;
                    }
                    else
                    {
                        willRetry = true;
                    }
                }
            }
        }

        if(willRetry)
        {
            // A request missing from the context ends the check at once, with no sleep and no
            // trace.
            HttpUriRequest request = (HttpUriRequest)httpcontext.getAttribute("http.request");
            if(request == null)
            {
                return false;
            }

            if(request.getMethod().equals("POST"))
            {
                willRetry = false;
            }
            else
            {
                willRetry = true;
            }
        }

        if(willRetry)
        {
            // SystemClock.sleep blocks the calling thread for the full interval and ignores
            // interrupts.
            SystemClock.sleep(retryIntervalMs);
        }
        else
        {
            exception.printStackTrace();
        }

        return willRetry;
    }

    /**
     * These static sets are shared by all instances and are filled once in the static block below.
     */
    private static HashSet retriableExceptions = new HashSet();
    private static HashSet nonRetriableExceptions = new HashSet();
    private final int maxRetries;
    private final int retryIntervalMs;

    static
    {
        retriableExceptions.add(NoHttpResponseException.class);
        retriableExceptions.add(UnknownHostException.class);
        retriableExceptions.add(SocketException.class);
        nonRetriableExceptions.add(InterruptedIOException.class);
        nonRetriableExceptions.add(SSLException.class);
    }
}
