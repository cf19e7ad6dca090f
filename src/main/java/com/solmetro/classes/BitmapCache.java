/*
 * Keeps decoded bitmaps in memory keyed by URL and evicts the least recently used entries once
 * their pixel bytes pass a limit. put adds the entry's size and calls trimToSize, which walks the
 * access-ordered map from its eldest entry. The map is static and shared by every instance, while
 * currentSize and maxSize belong to each instance.
 */
package com.solmetro.classes;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {

	private static Map cache;
	private long currentSize = 0;
	private long maxSize = 1000000;

	public BitmapCache() {
		if (cache == null) {
			//LinkedHashMap的Collections.synchronizedMap，因为它是按照访问时间排序的，所以适合当做LRU的Map来使用
			cache = Collections.synchronizedMap(new LinkedHashMap(10, 1.5F,
					true));
		}
		//设置最大大小为最大可用内存的1%
		setMaxSize(Runtime.getRuntime().maxMemory()/100);
	}

	private void trimToSize() {
		//cache.size()缓存区中存储元素（url,bitmap）的个数
		if (currentSize > maxSize && 1<cache.size()) {
			Iterator i = cache.entrySet().iterator();
			do {
				if (!i.hasNext())
					break;
				Map.Entry entry = (Map.Entry) i.next();
				Bitmap value = (Bitmap) entry.getValue();
				currentSize -= sizeOf(value);
				i.remove();
			} while (currentSize > maxSize);
		}
	}

	long sizeOf(Bitmap bitmap) {
		// For example, 200 rows of 800 bytes count as 160,000 bytes.
		return bitmap == null ? 0L : (long) (bitmap.getRowBytes()*bitmap.getHeight());
	}
	
	public Bitmap get(String url) {
		Bitmap bitmap=null; 
		try {
			if (cache.containsKey(url))
				bitmap =  (Bitmap)cache.get(url);
		} catch (NullPointerException expNull) {
		}
		
		return bitmap;
	}

	public void clear() {
		// NOTE: clear对象是将缓存的数据全部清空
		synchronized (cache) {
			cache.clear();
			currentSize = 0;
		}
	}

	public void setMaxSize(long i) {
		maxSize = i;
	}
	//获取Image之后，我们就把图像缓存起来
	public void put(String url, Bitmap bitmap) {
		try {
			synchronized (cache) {
				if (cache.containsKey(url))
					currentSize -= sizeOf((Bitmap) cache.get(url));
				cache.put(url, bitmap);
				currentSize += sizeOf(bitmap);
				trimToSize();
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
}
