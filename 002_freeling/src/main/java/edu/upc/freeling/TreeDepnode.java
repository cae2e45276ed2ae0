/*
 * Base proxy for a native dependency-node tree, which DepTree extends. It frees through
 * delete_TreeDepnode only while it still owns the handle.
 */
package edu.upc.freeling;

public class TreeDepnode {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TreeDepnode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TreeDepnode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // When reached from DepTree.delete the ownership flag is already false, so this only zeroes
    // its own pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_TreeDepnode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
