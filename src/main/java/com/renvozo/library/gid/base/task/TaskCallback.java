package com.renvozo.library.gid.base.task;

import com.renvozo.library.gid.base.store.DataCache;

/**
 * A DataCache that takes its events as they come (implemented raw, it casts them itself).
 */
public interface TaskCallback<Event> extends DataCache<Event> {
}
