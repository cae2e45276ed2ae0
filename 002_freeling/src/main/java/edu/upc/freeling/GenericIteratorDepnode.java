/*
 * Holds a native iterator handle that it may own. getCPtr gives 0 for a null proxy, and delete
 * frees the native iterator only when owned.
 */
package edu.upc.freeling;

public class GenericIteratorDepnode {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GenericIteratorDepnode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GenericIteratorDepnode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer makes later calls do nothing, including finalize after an explicit
    // delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_GenericIteratorDepnode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
