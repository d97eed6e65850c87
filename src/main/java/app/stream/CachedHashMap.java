/*
 * An ArrayMapBase that caches its hashCode. Each overridden mutator clears the cache before
 * delegating. A cached value of 0 means not yet computed, so a map whose real hash is 0 recomputes
 * it on every call.
 */
package app.stream;

import app.collection.ArrayMapBase;

public final class CachedHashMap extends ArrayMapBase {
  public int cachedHash;

  @Override
  public void clear() {
    cachedHash = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      cachedHash = super.hashCode();
    }
    return cachedHash;
  }

  @Override
  public void putAll(ArrayMapBase array) {
    cachedHash = 0;
    super.putAll(array);
  }

  @Override
  public Object removeAt(int index) {
    cachedHash = 0;
    return super.removeAt(index);
  }

  @Override
  public Object setValueAt(int index, Object value) {
    cachedHash = 0;
    return super.setValueAt(index, value);
  }

  @Override
  public Object put(Object key, Object value) {
    cachedHash = 0;
    return super.put(key, value);
  }
}
