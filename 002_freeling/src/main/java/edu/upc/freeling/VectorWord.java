/*
 * Read-only view of a native word vector. Callers read size, then get each index from 0.
 */
package edu.upc.freeling;

public class VectorWord {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VectorWord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorWord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_VectorWord(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    // Returns long while get takes int, so callers compare an int counter against this long.
    return freelingJNI.VectorWord_size(swigCPtr, this);
  }

  public Word get(int i) {
    // The word is borrowed from the vector; deleting it frees nothing.
    return new Word(freelingJNI.VectorWord_get(swigCPtr, this, i), false);
  }

}
