/*
 * One pending write: the file name under the cache directory and its bytes.
 */
package unnamed;

class CacheEntry
{

  public String key;
  public byte[] data;
}
