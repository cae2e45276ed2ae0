/*
 * Holds a native list-of-int handle. Only an owning proxy frees it, and getCPtr maps a null proxy
 * to 0.
 */
package edu.upc.freeling;

public class ListInt {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ListInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing ownership and zeroing the pointer make repeated delete calls, and finalize after
    // delete, no-ops.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_ListInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
