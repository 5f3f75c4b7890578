package main.java.com.hit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Second Chance Algorithm Implementation
 */
public class SecondChanceAlgoCacheImpl<K, V> extends AbstractAlgoCache<K, V> {

    /**
     * Keys in insertion order with a reference bit, 1 after a use and 0 otherwise; the head is
     * examined first for eviction.
     */
    private LinkedHashMap<K, Integer> SecondChance;
    private HashMap<K, V> cache;

    /**
     * Second Chance Algorithm Constructor, create an Second Chance Algorithm implementation by the given parameters
     *
     * @param capacity the cache size capacity
     */
    public SecondChanceAlgoCacheImpl(int capacity) {
        super(capacity);
        this.SecondChance = new LinkedHashMap<>(capacity);
        this.cache = new HashMap<>();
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
            V v = cache.remove(key);
            cache.put(key, v);
            // Setting the bit to 1 gives this key a second chance before eviction.
            SecondChance.put(key, 1);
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
        V removedValue = null;

        // Only a new key into a full cache evicts; an existing key just gets its value replaced
        // and its bit set to 1.
        if (cache.size() == capacity) {
            if (cache.containsKey(key)){
                SecondChance.put(key, 1);
                cache.put(key, value);
            } else {
                removedValue = removeNext();
                // New keys start with bit 0 at the tail of SecondChance.
                SecondChance.put(key, 0);
                cache.put(key, value);
            }
        } else {
            if (cache.containsKey(key)){
                SecondChance.put(key, 1);
                cache.put(key, value);
            } else {
                SecondChance.put(key, 0);
                cache.put(key, value);
            }
        }
        return removedValue;
    }

    /**
     * Evicts the first key in SecondChance order whose bit is 0, clearing and moving bit-1 keys to
     * the back on the way. For A=1, B=0, C=1, A moves behind C with bit 0 and B is evicted. If
     * every bit is 1, none matches and the head taken first is evicted. Must not be called on an
     * empty cache, since iterator().next() throws NoSuchElementException.
     */
    public V removeNext() {
        K keyToRemove = SecondChance.entrySet().iterator().next().getKey();
        V valueToRemove = cache.get(keyToRemove);

        // walk a copy, since used entries are moved to the back of SecondChance
        Iterator<Map.Entry<K, Integer>> i = new ArrayList<>(SecondChance.entrySet()).iterator();
        while (i.hasNext()) {
            Map.Entry<K, Integer> me = i.next();
            K k = me.getKey();
            if (SecondChance.get(k).equals(0)) {
                valueToRemove = this.cache.get(k);
                keyToRemove = k;
                break;
            } else {
                // used entry loses its second chance and moves to the back
                SecondChance.remove(k);
                SecondChance.put(k, 0);
            }
        }
        this.removeElement(keyToRemove);
        return valueToRemove;
    }

    /**
     * Remove an object from the cache.
     * After the removal, the key will be unavailable for the object
     *
     * @param key the id of the object that is desired to be removed from the cache
     */
    @Override
    public void removeElement(K key) {
        SecondChance.remove(key);
        cache.remove(key);
    }
}
