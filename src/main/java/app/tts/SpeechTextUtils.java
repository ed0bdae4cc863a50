package app.tts;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.audio2.ViewerSettings;
import app.util.AppPreferences;
import app.util.BuildConstants;
import logging.BuildFlags;

public abstract class SpeechTextUtils {

    public static final String[] SENTENCE_ENDS = {". ", "! ", "? "};

    public static final String[] SYMBOLS = {"*", "-", "_", "~", "#", "^", "{", "}", "<", ">", "/"};

    /**
     * Returns the earliest index of ". ", "! " or "? ", or -1 if none occurs, so "Hi! Ok. " gives
     * 2. The space is required, so "3.5" does not count.
     */
    public static int indexOfSentenceEnd(String text) {
        int index = -1;
        // The bound 3 is the length of SENTENCE_ENDS and must follow it.
        for (int i = 0; i < 3; i++) {
            String sentenceEnd = SENTENCE_ENDS[i];
            if (text.contains(sentenceEnd)) {
                if (index == -1) {
                    index = text.indexOf(sentenceEnd);
                } else {
                    int otherIndex = text.indexOf(sentenceEnd);
                    if (index > otherIndex) {
                        index = otherIndex;
                    }
                }
            }
        }
        return index;
    }

    // Collects leaf elements, paragraphs, headings and containers with text of their own
    public static void collectTextElements(ArrayList all, Element node) {
        Elements children = node.children();
        if (children == null) {
            return;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Element element = children.get(i);
            String tagName = element.tagName();
            AbstractCollection elementChildren = element.children();
            // Elements without text are skipped along with their subtree. p, h1-h6 and containers
            // with their own text are kept whole, and other containers are searched, in document order.
            if (element.hasText()) {
                if (elementChildren.isEmpty()) {
                    all.add(element);
                } else if (tagName.equals("p") || isHeading(tagName) || !element.ownText().trim().isEmpty()) {
                    all.add(element);
                } else {
                    collectTextElements(all, element);
                }
            }
        }
    }

    public static boolean isHeading(String tagName) {
        return tagName.equals("h1") || tagName.equals("h2") || tagName.equals("h3") || tagName.equals("h4") || tagName.equals("h5") || tagName.equals("h6");
    }

    public static boolean containsSentenceEnd(String text) {
        for (int i = 0; i < 3; i++) {
            if (text.contains(SENTENCE_ENDS[i])) {
                return true;
            }
        }
        return false;
    }

    // Compares the number of Hangul letters with the number of Latin letters
    public static void checkHangulRatio(String text) {
        if (BuildFlags.isLoggingDisabled()) {
            return;
        }
        int latinCount = 0;
        int hangulCount = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Latin counts only ASCII A-Z and a-z. Hangul covers syllables, jamo, compatibility
            // jamo and halfwidth forms.
            if (('@' < c && c < '[') || ('`' < c && c < '{')) {
                latinCount++;
            } else if ((c >= '\uac00' && c <= '\ud7ff') || ((c >= '\u1100' && c <= '\u11ff') || ((c >= '\u3130' && c <= '\u318f') || (c >= '\uffa0' && c <= '\uffdf')))) {
                hangulCount++;
            }
        }
        // With no Latin letters the ratio is never computed, which avoids dividing by zero.
        // Otherwise the threshold is 2/3, so 2 Hangul to 3 Latin passes.
        if (latinCount > 0) {
            if ((float) hangulCount / latinCount >= 0.6666667f) {
                int value = BuildConstants.value;
            } else {
                int value = BuildConstants.value;
            }
        } else {
            int value = BuildConstants.value;
        }
    }

    public static boolean isSymbolsOnly(String text) {
        // Null and empty give false. Whitespace counts as a symbol, so "  " gives true.
        return text != null && !text.isEmpty() && text.matches("^[^a-zA-Z0-9\uac00-\ud7a3]+$");
    }

    // Drops text inside parentheses and square brackets; an unmatched closing bracket discards everything before it
    public static String removeBracketedText(String text) {
        StringBuilder sb = new StringBuilder();
        int bracketDepth = 0;
        int parenDepth = 0;
        boolean hasContent = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '(') {
                if (c != ')') {
                    if (c != '[') {
                        if (c != ']') {
                            // Only characters at depth zero for both bracket kinds are kept, so "A
                            // (b) C" gives "A  C".
                            if (parenDepth == 0 && bracketDepth == 0) {
                                sb.append(c);
                                if (!Character.isWhitespace(c)) {
                                    hasContent = true;
                                }
                            }
                        } else if (bracketDepth > 0) {
                            bracketDepth--;
                        } else {
                            // An unmatched closing bracket clears everything kept so far, so
                            // "note] text" gives "text".
                            sb.setLength(0);
                        }
                    } else {
                        bracketDepth++;
                    }
                } else if (parenDepth > 0) {
                    parenDepth--;
                } else {
                    sb.setLength(0);
                }
            } else {
                parenDepth++;
            }
        }
        // Output that never held more than whitespace yields an empty string.
        if (!hasContent) {
            return "";
        }
        return sb.toString().trim();
    }

    // Removes note numbers such as "word12)" or "word3]" that follow a letter
    public static String removeFootnoteNumbers(String text) {
        // Only with TTS splitting on, the letter before the number is kept and the digits plus
        // bracket are dropped, so "word12) next" gives "word next".
        if (ViewerSettings.isTtsSplit()) {
            if (text != null) {
                Pattern pattern = Pattern.compile("[가-힣ㄱ-ㅎa-zA-Z](\\d{1,3})([)\\]])");
                Matcher matcher = pattern.matcher(text);
                matcher.matches();
                matcher.find();
                // Each pass rescans from the start until no match remains.
                while (true) {
                    Matcher loopMatcher = pattern.matcher(text);
                    loopMatcher.matches();
                    boolean found = loopMatcher.find();
                    if (!found) {
                        break;
                    }
                    int start = loopMatcher.start();
                    int end = loopMatcher.end();
                    StringBuilder sb = new StringBuilder();
                    sb.append(text.substring(0, start + 1));
                    sb.append(text.substring(end));
                    text = sb.toString();
                }
            } else {
                text = null;
            }
        }
        int value = BuildConstants.value;
        return text;
    }

    /**
     * A page's text as the sentences read aloud: each line cut after ". ", "! " and "? ", each
     * piece made ready for speech; pieces of symbols only are left out.
     */
    public static ArrayList<String> toSentences(String text) {
        ArrayList<String> sentences = new ArrayList<>();
        for (String line : text == null ? new String[0] : text.split("\n")) {
            String rest = line.trim() + " ";
            for (int end = indexOfSentenceEnd(rest); end >= 0; end = indexOfSentenceEnd(rest)) {
                addSentence(sentences, rest.substring(0, end + 1));
                rest = rest.substring(end + 2);
            }
            addSentence(sentences, rest);
        }
        return sentences;
    }

    private static void addSentence(ArrayList<String> sentences, String text) {
        String sentence = prepareSpeech(text).trim();
        if (!sentence.isEmpty() && !isSymbolsOnly(sentence)) {
            sentences.add(sentence);
        }
    }

    /**
     * Text as it is spoken: with the split setting bracketed text and note numbers are dropped,
     * with the skip setting each symbol of the first 11 becomes a space. An empty result is one
     * space, so speak still gets text for its utterance id.
     */
    public static String prepareSpeech(String text) {
        if (ViewerSettings.isTtsSplit()) {
            text = removeBracketedText(text);
        }
        // Relies on replaceFirstSymbol removing a matched character on each pass. Otherwise this
        // loop never ends. Only the first 11 entries of SYMBOLS are checked.
        if (AppPreferences.isEnabled("AL_TTS_SKIP_CHAR")) {
            // keep splitting while any special character remains in the text
            while (true) {
                boolean found = false;
                for (int i = 0; i < 11; i++) {
                    if (text.contains(SYMBOLS[i])) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    break;
                }
                text = replaceFirstSymbol(text);
            }
        }
        String speechText = removeFootnoteNumbers(text);
        return speechText.length() == 0 ? " " : speechText;
    }

    // Replaces the first symbol in the text with a space
    public static String replaceFirstSymbol(String str) {
        // Null gives null. The earliest occurrence of any listed symbol becomes one space, so
        // "a-b_c" gives "a b_c".
        if (str == null) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < 11; i++) {
            String symbol = SYMBOLS[i];
            if (str.contains(symbol)) {
                if (index == -1) {
                    index = str.indexOf(symbol);
                } else if (str.indexOf(symbol) < index) {
                    index = str.indexOf(symbol);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(0, index));
        sb.append(" ");
        sb.append(str.substring(index + 1));
        String replaced = sb.toString();
        int value = BuildConstants.value;
        return replaced;
    }
}
