/*
 * Caches a value of the subclass's type argument as JSON. load reads text through the subclass's
 * readJson and parses it with Gson, and save serializes a value and passes it to writeJson. The
 * Context is held weakly; once it is collected, load returns the last value and save does nothing.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;

import com.renvozo.webview.utils.GsonUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;

/**
 * 缓存json
 */
public abstract class JsonCache<T> {

	T cachedValue;
	private WeakReference<Context> contextRef = null;
	private Class valueClass;

	public JsonCache(Context context) {
		contextRef = new WeakReference<>(context);
		// Requires a direct subclass with a concrete, non-generic type argument such as
		// JsonCache<Foo>. Otherwise one of these casts throws.
		valueClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	abstract String readJson(Context context);

	abstract void writeJson(Context context, String json);

	public T load() {
		if (contextRef == null || contextRef.get() == null) {
			return cachedValue;
		}

		String json = readJson(contextRef.get());
		// Null or empty JSON keeps the previously cached value. Note that save never updates
		// cachedValue.
		if (json != null && !json.isEmpty()) {
			cachedValue = GsonUtils.fromJson6(json, valueClass);
		}
		return cachedValue;
	}

	public void save(T value) {
		if (contextRef == null || contextRef.get() == null || value == null) {
			return;
		}
		String json = GsonUtils.getGson().toJson(value, valueClass);
		writeJson(contextRef.get(), json);
	}

}
