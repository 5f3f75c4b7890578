package main.java.com.hit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 *  MostRecentlyUsed MRU algorithm implementation
 */
public class MRUAlgoCacheImpl<K, V> extends AbstractAlgoCache<K, V> {

    /**
     * Keys ordered by last use; the tail is the most recently used.
     */
    private LinkedList<K> MRU;
    private HashMap<K, V> cache;

    /**
     * MRU constructor, create an MRU implementation by the given parameters
     *
     * @param capacity the cache size capacity
     */
    public MRUAlgoCacheImpl(int capacity) {
        super(capacity);
        this.cache = new LinkedHashMap<>(capacity);
        this.MRU = new LinkedList<>();
    }

    /**
     * Access a desired object from the cache by its key.
     *
     * @param key the object's key
     * @return the object associated to the key
     */
    @Override
    public V getElement(K key) {

        if (cache.containsKey(key)) {
            // Moving the key to the tail marks it as the most recently used.
            MRU.remove(key);
            MRU.add(key);
            return cache.get(key);
        }
        return null;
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

            if (MRU.size() == capacity) {
                // With the list full, index capacity - 1 is the tail, the most recently used key,
                // which is evicted.
                K remKey = MRU.remove(capacity - 1);
                remValue = cache.remove(remKey);
                removeElement(remKey);
            }
            cache.put(key, value);
            MRU.add(key);

        } else {
            // Updating an existing key replaces its value and counts as a use.
            cache.put(key, value);
            MRU.remove(key);
            MRU.add(key);
        }
        // Returns the evicted value, or null when nothing was evicted.
        return remValue;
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
            MRU.remove(key);
            cache.remove(key);
        }
    }
}
