/*
 * Holds a native tree-node iterator handle, owned or borrowed. Only an owning proxy frees it,
 * once, through delete_GenericIteratorNode.
 */
package edu.upc.freeling;

public class GenericIteratorNode {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GenericIteratorNode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GenericIteratorNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is zeroed whether or not this proxy owned it, so a second delete or finalize
    // does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_GenericIteratorNode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
