/*
 * Holds a native word-list handle, as returned by Tokenizer.tokenize. Only an owning proxy frees
 * it, once.
 */
package edu.upc.freeling;

public class ListWord {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ListWord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListWord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroes the pointer after the first call, so finalize after an explicit delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_ListWord(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
