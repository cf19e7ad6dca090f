/*
 * Wraps an HTTP entity so that reading its content gunzips the body as it streams. The length is
 * reported as -1 (unknown), because the decompressed size isn't known ahead of time.
 */
package com.net.client.http;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class GzipDecodingEntity extends HttpEntityWrapper
{
    public GzipDecodingEntity(HttpEntity entity)
    {
        super(entity);
    }

    @Override
    public InputStream getContent()
    {
        try
        {
            return new GZIPInputStream(wrappedEntity.getContent());
        }
        catch(Throwable throwable)
        {
            // rethrow passes checked exceptions such as IOException out unchanged, even though
            // getContent declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    public long getContentLength()
    {
        return -1L;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
}
