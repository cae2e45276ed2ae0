/*
 * Holds a native sentence-list handle, such as the one Splitter.split returns. Only an owning
 * proxy frees it, once.
 */
package edu.upc.freeling;

public class ListSentence {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ListSentence(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListSentence obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is zeroed even for a borrowed list, so the proxy is unusable after delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_ListSentence(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
