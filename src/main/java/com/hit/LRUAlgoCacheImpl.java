package main.java.com.hit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 *  LeastRecentlyUsed LRU algorithm implementation
 */
public class LRUAlgoCacheImpl<K, V> extends AbstractAlgoCache<K, V> {

    /**
     * Keys ordered from least recently used at the head to most recently used at the tail.
     */
    private LinkedList<K> LRU;
    private HashMap<K, V> cache;

    /**
     * Lru constructor, create an LRU implementation by the given parameters
     *
     * @param capacity the cache size capacity
     */
    public LRUAlgoCacheImpl(int capacity) {
        super(capacity);
        this.cache = new LinkedHashMap<>(capacity);
        this.LRU = new LinkedList<>();
    }

    /**
     * Access a desired object from the cache by its key.
     *
     * @param key the object's key
     * @return the object associated to the key
     */
    @Override
    public V getElement(K key) {

        if(cache.containsKey(key)) {
            // Moving the key to the tail marks it as the most recently used.
            LRU.remove(key);
            LRU.add(key);
            return cache.get(key);
        } return null;
    }

    /**
     * Push-in an object to cache.
     * object is composed of a key-the id, and value-the actual object.
     *
     * @param key the object's key
     * @param value the object itself
     */
    @Override
    public V putElement(K key, V value) {

        V remValue = null;

        if (!cache.containsKey(key)) {

            // When full, the head key is the least recently used, so it is the one evicted.
            if(LRU.size() == capacity) {
                K remKey = LRU.remove(0);
                remValue = cache.remove(remKey);
                removeElement(remKey);
            } cache.put(key, value);

            LRU.add(key);

        } else {
            // Updating an existing key replaces its value and counts as a use.
            cache.put(key, value);
            LRU.remove(key);
            LRU.add(key);
        }
        // Returns the evicted value, or null when nothing was evicted.
        return remValue;
    }

    /**
     * Removes each key in list order; keys not in the cache are skipped.
     */
    public void removeElement(List<K> keys) {
        for (K k : keys){
            removeElement(k);
        }
    }

    /**
     * Remove an object from the cache.
     * After the removal, the key will be unavailable for the object
     *
     * @param key the id of the object that is desired to be removed from the cache
     */
    @Override
    public void removeElement(K key) {
        if (cache.containsKey(key)) {
            LRU.remove(key);
            cache.remove(key);
        }
    }
}
