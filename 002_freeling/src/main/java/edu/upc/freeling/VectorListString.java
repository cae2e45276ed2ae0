/*
 * Exposes a native vector of ListString elements, with every operation forwarded to freelingJNI
 * using the pointer held in swigCPtr. Capacity queries, reserve, clear and pushBack change or
 * inspect the native vector itself. get hands back a ListString wrapper that does not own its
 * pointer, and set sends the new value's raw pointer. Instances built by the public constructors
 * own the vector, and delete releases it at most once.
 */
package edu.upc.freeling;

public class VectorListString {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VectorListString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorListString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        freelingJNI.delete_VectorListString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorListString() {
    this(freelingJNI.new_VectorListString__SWIG_0(), true);
  }

  public VectorListString(long n) {
    this(freelingJNI.new_VectorListString__SWIG_1(n), true);
  }

  public long size() {
    return freelingJNI.VectorListString_size(swigCPtr, this);
  }

  public long capacity() {
    return freelingJNI.VectorListString_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    freelingJNI.VectorListString_reserve(swigCPtr, this, n);
  }

  public boolean empty() {
    return freelingJNI.VectorListString_empty(swigCPtr, this);
  }

  public void clear() {
    freelingJNI.VectorListString_clear(swigCPtr, this);
  }

  public void pushBack(ListString x) {
    freelingJNI.VectorListString_pushBack(swigCPtr, this, ListString.getCPtr(x), x);
  }

  /**
   * Ownership false means this wrapper's own delete will not call the element's native destructor;
   * the index is passed as an int.
   */
  public ListString get(int i) {
    return new ListString(freelingJNI.VectorListString_get(swigCPtr, this, i), false);
  }

  public void set(int i, ListString val) {
    freelingJNI.VectorListString_set(swigCPtr, this, i, ListString.getCPtr(val), val);
  }

}
