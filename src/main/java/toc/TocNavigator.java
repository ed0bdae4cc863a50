package toc;

import kr.co.belrolor.epubreader.definition.ChapterDefinition;

/** Opens table-of-contents entries; current is the entry last opened. */
public abstract class TocNavigator {
    public ChapterDefinition current;

    public abstract void open(String href, String title);
}
