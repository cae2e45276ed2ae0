/*
 * Exposes a native vector of ListInt elements through JNI calls keyed by the pointer in swigCPtr.
 * Size, capacity, reserve, empty, clear and pushBack act on the native vector directly. get wraps
 * a stored element without ownership, and set passes the replacement's raw pointer along with its
 * Java reference. Wrappers made by the public constructors own their vector and release it in
 * delete.
 */
package edu.upc.freeling;

public class VectorListInt {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VectorListInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorListInt obj) {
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
        freelingJNI.delete_VectorListInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorListInt() {
    this(freelingJNI.new_VectorListInt__SWIG_0(), true);
  }

  public VectorListInt(long n) {
    this(freelingJNI.new_VectorListInt__SWIG_1(n), true);
  }

  public long size() {
    return freelingJNI.VectorListInt_size(swigCPtr, this);
  }

  public long capacity() {
    return freelingJNI.VectorListInt_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    freelingJNI.VectorListInt_reserve(swigCPtr, this, n);
  }

  public boolean empty() {
    return freelingJNI.VectorListInt_empty(swigCPtr, this);
  }

  public void clear() {
    freelingJNI.VectorListInt_clear(swigCPtr, this);
  }

  public void pushBack(ListInt x) {
    freelingJNI.VectorListInt_pushBack(swigCPtr, this, ListInt.getCPtr(x), x);
  }

  /**
   * The element wrapper is created with ownership false, and the index is an int even though size
   * reports a long.
   */
  public ListInt get(int i) {
    return new ListInt(freelingJNI.VectorListInt_get(swigCPtr, this, i), false);
  }

  public void set(int i, ListInt val) {
    freelingJNI.VectorListInt_set(swigCPtr, this, i, ListInt.getCPtr(val), val);
  }

}
