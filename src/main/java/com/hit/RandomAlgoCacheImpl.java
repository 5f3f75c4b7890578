package main.java.com.hit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

/**
 *  RANDOM algorithm implementation
 */
public class RandomAlgoCacheImpl<K, V> extends AbstractAlgoCache<K, V> {

    /**
     * Slots 0 to size - 1 hold the cached keys in no order; slots past that may hold stale keys.
     */
    private K[] arr;
    private HashMap<K, V> cache;

    /**
     * Random constructor, create an RANDOM implementation by the given parameters
     *
     * @param capacity the cache size capacity
     */
    public RandomAlgoCacheImpl(int capacity) {
        super(capacity);
        this.cache = new LinkedHashMap<>(capacity);
        this.arr = (K[]) new Object[capacity];
    }

    /**
     * Access a desired object from the cache by its key.
     *
     * @param key the object's key
     * @return the object associated to the key
     */
    @Override
    public V getElement(K key) {
        // Reads do not change which key may be evicted.
        if(cache.containsKey(key))
            return cache.get(key);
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
        Random rand = new Random();
        V remValue = null;

        if (!cache.containsKey(key)){

            // Capacity must be positive here, since nextInt(0) throws IllegalArgumentException.
            if(cache.size() == capacity) {
                // When full, every slot from 0 to capacity - 1 holds a key, so any held key can be
                // picked.
                int indexToRemove = rand.nextInt(capacity);
                K remKey = arr[indexToRemove];
                remValue = cache.get(remKey);
                removeElement(remKey);
            }
            // After any eviction, size is the first free slot, so the new key is appended there.
            arr[cache.size()] = key;
        }
        // An existing key keeps its slot; only its value is replaced.
        cache.put(key, value);
        return remValue;
    }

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
        if(cache.containsKey(key)) {
            cache.remove(key);
            // the last held slot fills the freed one, so arr[0..size-1] stays the held keys
            arr[Arrays.asList(arr).indexOf(key)] = arr[cache.size()];
        }
    }
}
