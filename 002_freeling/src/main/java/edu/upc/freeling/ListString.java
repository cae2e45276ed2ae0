/*
 * Wraps a native list of strings that Java code can build with pushBack and read by index. The
 * public constructor makes an owned empty list, while the protected one wraps handles returned by
 * other calls.
 */
package edu.upc.freeling;

public class ListString {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ListString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_ListString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ListString() {
    this(freelingJNI.new_ListString(), true);
  }

  public long size() {
    return freelingJNI.ListString_size(swigCPtr, this);
  }

  public void pushBack(String x) {
    freelingJNI.ListString_pushBack(swigCPtr, this, x);
  }

  /**
   * Takes an int index while size returns long, so loops compare an int counter against the long
   * size.
   */
  public String get(int i) {
    return freelingJNI.ListString_get(swigCPtr, this, i);
  }

}
