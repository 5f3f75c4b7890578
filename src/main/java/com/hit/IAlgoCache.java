package main.java.com.hit;

/**
 * Interface for accessing a generic cache algorithm object
 *
 * @param <K> Key, the identifier of the object in the cache
 * @param <V> Value, the object that is desired to be cached
 */
public interface IAlgoCache<K, V>  {

    /**
     * Access a desired object from the cache by its key.
     *
     * @param key the object's key
     * @return the object associated to the key
     */
    V getElement(K key);
    /**
     * Push-in an object to cache.
     * object is composed of a key-the id, and value-the actual object.
     * 
     * @param key the object's key
     * @param value the object itself
     */
    V putElement(K key, V value);
    
    /**
     * Remove an object from the cache.
     * After the removal, the key will be unavailable for the object
     * 
     * @param key the id of the object that is desired to be removed from the cache
     */
    void removeElement(K key);
    
}
