package kr.co.belrolor.ebook.manager;

/** Something shown while a batch download runs; registered in batch.BatchRegistry.listeners. */
public interface BatchListener {
}
