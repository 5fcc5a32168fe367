/*
 * Decides whether chat text is acceptable using two sources: keyword rules passed to
 * updateRemoteLookup, which either replace a word or reject the whole text, and word lists read
 * from the profanity.txt and allowed.txt assets into static collections shared by every instance.
 * initialize loads the assets on the disk executor once per process, and until that has happened
 * only the keyword rules apply. filter first runs containsProfanity on a normalised copy of the
 * text, then applies keyword replacements to the original text and returns it. Null signals
 * rejection throughout: replaceProhibitedWords, checkWords and recordBadWord all return null on a
 * hit.
 */
package app.helpers;

import android.content.res.AssetManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import show.tenten.Application;
import show.tenten.pojo.ChatKeyword;

import org.apache.commons.text.similarity.LevenshteinDetailedDistance;
import org.apache.commons.text.similarity.LevenshteinResults;

import app.settings.AppExecutors;

import timber.log.Timber;

public class ProfanityFilter {
    public final Application application;
    public AppExecutors executors;
    /**
     * Lower-cased words of chatKeywords at the same indexes, so a position found here is used
     * directly as an index into chatKeywords.
     */
    public List<String> lookupWords;
    public List<ChatKeyword> chatKeywords;

    public final LevenshteinDetailedDistance distanceCalculator;

    /**
     * Keyed by the first entry of each profanity.txt line; checkWords looks up String.valueOf of a
     * word's first character, so only keys one character long can ever match.
     */
    public static HashMap<String, HashSet<String>> wordsByLetter = new HashMap<>();
    /**
     * Every profanity word under every key, compared against each input word in the fuzzy pass.
     */
    public static List<String> allWords = new ArrayList<>();
    /**
     * Words exempt from the fuzzy pass only; an exact match in wordsByLetter is checked first and
     * still counts as a hit.
     */
    public static HashSet<String> allowedWords = new HashSet<>();

    public ProfanityFilter(Application application, AppExecutors executors) {
        this.application = application;
        this.executors = executors;
        distanceCalculator = new LevenshteinDetailedDistance();
    }


    /**
     * Runs on the computation executor. Null entries, and entries with no word, are removed from
     * the given list itself, and i steps back so the next element is not skipped; this keeps
     * lookupWords and chatKeywords at matching indexes.
     */
    public final void setKeywords(List<ChatKeyword> keywords) {
        this.chatKeywords = keywords;
        lookupWords = new ArrayList<>();
        for (int i = 0; i < chatKeywords.size(); i++) {
            if (chatKeywords.get(i) == null || chatKeywords.get(i).getWord() == null) {
                chatKeywords.remove(i);
                i--;
                continue;
            }
            lookupWords.add(chatKeywords.get(i).getWord().toLowerCase());
        }
        Timber.d("profanity: remote lookup updated: %s", lookupWords.size());
    }

    /**
     * A null or empty list is ignored, so the previous keywords stay in force.
     */
    public void updateRemoteLookup(final List<ChatKeyword> keywords) {
        if (keywords == null || keywords.size() <= 0) {
            Timber.d("profanity: can't setup remote lookup, because its empty");
            return;
        }
        executors.computation().execute(() -> setKeywords(keywords));
    }

    /**
     * The word collections are static, so a non-empty wordsByLetter means an earlier call or
     * instance already loaded them.
     */
    public void initialize() {
        if (wordsByLetter != null && wordsByLetter.size() > 0) {
            Timber.d("already initialized");
            return;
        }
        executors.diskIO().execute(this::loadWordFiles);
    }

    /**
     * Returns true when either check returns null. A keyword without a replacement also counts:
     * replaceProhibitedWords then passes null to checkWords, which can only return null from that
     * input.
     */
    public final boolean containsProfanity(String text) {
        // Look-alike characters are mapped to letters before everything except ASCII letters,
        // digits and spaces is stripped; stripping first would lose them. For example, "b!rd"
        // becomes "bird".
        text = text.replaceAll("!", "i").replaceAll("3", "e").replaceAll("4", "a").replaceAll("ä", "a").replaceAll("ö", "o").replaceAll("ü", "u").replaceAll("[^0-9a-zA-Z ]+", "");
        // Letters typed apart are joined, e.g. "h e l l o there" becomes "hello there ".
        text = normalizeWords(text);
        // Any single letter still standing alone is removed together with the whitespace around
        // it.
        text = text.replaceAll("(^|\\s+)[a-zA-Z](\\s+|$)", "");
        String[] words = text.toLowerCase().split("[\\p{Punct}\\s]+");

        String hasBadWords = replaceProhibitedWords(text, words);
        hasBadWords = checkWords(hasBadWords, words);
        if (hasBadWords == null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for rejected text; otherwise it returns the original text with runs of spaces
     * collapsed and keyword replacements applied. Keywords are matched again here on words split
     * from this text, which keeps its punctuation and umlauts, unlike the normalised copy checked
     * above.
     */
    public String filter(String text) {
        if (text == null) {
            return null;
        }
        text = text.replaceAll("  +", " ");
        if (containsProfanity(text)) {
            Timber.d("CHECK WORDS found bad word in :%s", text);
            return null;
        }
        String[] words = text.toLowerCase().split("[\\p{Punct}\\s]+");
        if (words.length <= 0) {
            return text;
        }

        String result;
        text = replaceProhibitedWords(text, words);
        if (text == null) {
            return null;
        }
        // When no local word matches, checkWords returns the replaced text unchanged.
        result = checkWords(text, words);
        if (result == null) {
            Timber.d("2 CHECK WORDS found bad word in :%s", text);
        }
        return result;
    }

    // Joins runs of short fragments (e.g. spaced-out letters) into one word.
    public final String normalizeWords(String text) {
        String[] words = text.split("[\\p{Punct}\\s]+");
        StringBuffer normalized = new StringBuffer();

        boolean space = false;

        // Fragments of at most two characters are appended with no separator, and longer ones get
        // a space on each side. Consecutive short fragments therefore merge, and a trailing space
        // may remain.
        for (String it : words) {
            if (it.length() > 2 && space) {
                normalized.append(" ");
            }
            normalized.append(it);
            if (it.length() > 2) {
                normalized.append(" ");
                space = false;
            } else {
                space = true;
            }
        }

        return normalized.toString();
    }

    // Exact and fuzzy match against the local word lists; an edit distance of at most 1 counts as a hit.
    public final String checkWords(String text, String[] words) {
        String result = text;
        try {
            if (wordsByLetter != null && wordsByLetter.size() > 0) {
                for (String word : words) {
                    if (word == null || word.length() <= 0) {
                        continue;
                    }
                    Timber.d("check word: " + word + " start char: " + word.charAt(0));
                    HashSet<String> letterGroup = wordsByLetter.get(String.valueOf(word.charAt(0)));
                    if (letterGroup != null) {
                        if (letterGroup.contains(word)) {
                            return recordBadWord(word);
                        }
                        // Allowed words skip only the fuzzy comparison below.
                        if (allowedWords.contains(word)) {
                            continue;
                        }
                        for (String checkWord : allWords) {
                            LevenshteinResults distance = distanceCalculator.apply(word, checkWord);

                            // A distance of 1 means one inserted, deleted or substituted
                            // character, e.g. "cart" against "car"; a distance of 0 also catches
                            // listed words filed under another key.
                            if (distance.getDistance() <= 1) {
                                Timber.d("distance: %s / %s -> %s", word, checkWord, distance.toString());
                                recordBadWord(word);
                                // result becomes null, but the outer loop goes on checking the
                                // remaining words.
                                result = recordBadWord(word);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return result;
    }

    /**
     * Each input word found in lookupWords is handled through the keyword at the same index. If
     * the keyword has a replacement, its first case-insensitive occurrence in the text is located,
     * and every occurrence of that exact-case substring is replaced; e.g. keyword "darn" with
     * replacement "d**n" turns "Darn it" into "d**n it". A keyword without a replacement rejects
     * the whole text. Any exception is logged and the text as replaced so far is returned.
     */
    public final String replaceProhibitedWords(String text, String[] words) {
        try {
            Timber.d("profanity: " + text + " prohibit words: " + words.length + " chatKeywords:" + lookupWords.size());
            if (lookupWords != null && lookupWords.size() > 0) {
                for (String word : words) {
                    int pos = lookupWords.indexOf(word);
                    if (pos < 0 || pos >= lookupWords.size()) {
                        continue;
                    }
                    Timber.d("FOUND BAD WORD profanity: %s", word);

                    ChatKeyword keyword = chatKeywords.get(pos);
                    if (keyword.getReplace() != null) {
                        // The search covers the whole text, so the match can fall inside a longer
                        // word.
                        int index = text.toLowerCase().indexOf(keyword.getWord().toLowerCase());
                        if (index < 0) {
                            continue;
                        }
                        text = text.replace(text.substring(index, index + keyword.getWord().length()), keyword.getReplace());
                        Answers.getInstance().logCustom(new CustomEvent("chat_fuck_words").putCustomAttribute("word", keyword.getWord()).putCustomAttribute("type", "replace"));
                    } else {
                        text = null;
                        Answers.getInstance().logCustom(new CustomEvent("chat_fuck_words").putCustomAttribute("word", keyword.getWord()).putCustomAttribute("type", "exclude"));
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return text;
    }

    // Each line: the first entry is the letter key, the rest are the words.
    public void loadWordFiles() {
        BufferedReader fileIn = null;
        try {
            fileIn = new BufferedReader(new InputStreamReader(
                    getAssetManager().open("profanity.txt")));
            String line;
            int lineCount = 0;
            int gotoLine = 0;

            while ((line = fileIn.readLine()) != null) {
                String[] words = line.split(",");

                if (words.length > 1) {
                    lineCount++;
                    // gotoLine counts words only for the log line below.
                    gotoLine = gotoLine + (words.length - 1);
                    String[] letterWords = dropFirstWord(words);
                    letterWords = trimLowerCase(letterWords);
                    List<String> wordsList = Arrays.asList(letterWords);
                    wordsByLetter.put(words[0].toLowerCase(), new HashSet(wordsList));
                    allWords.addAll(wordsList);
                    Timber.d("init letter:%s", words[0].toLowerCase());
                }
            }

            Timber.d("init done split: " + lineCount + " words: " + gotoLine);
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }
        try {
            fileIn = new BufferedReader(new InputStreamReader(
                    getAssetManager().open("allowed.txt")));
            String line;
            while ((line = fileIn.readLine()) != null) {
                String[] words = line.split(",");

                if (words.length > 1) {
                    words = dropFirstWord(words);
                    words = trimLowerCase(words);
                    List<String> wordsList = Arrays.asList(words);
                    allowedWords.addAll(wordsList);
                }
            }
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * Logs the hit and always returns null, which callers pass back as the rejection signal.
     */
    public final String recordBadWord(String word) {
        Timber.e("BAD WORD DETECTED %s", word);
        Answers.getInstance().logCustom(new CustomEvent("chat_fuck_words").putCustomAttribute("word_internal", word).putCustomAttribute("type", "exclude"));
        return null;
    }

    /**
     * Callers only pass lines with at least two entries, so the result is never empty.
     */
    public final String[] dropFirstWord(String[] words) {
        return Arrays.copyOfRange(words, 1, words.length);
    }

    public final AssetManager getAssetManager() {
        return application.getAssets();
    }

    /**
     * Changes the array in place and also returns it.
     */
    public final String[] trimLowerCase(String[] strings) {
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] == null) {
                continue;
            }
            strings[i] = strings[i].toLowerCase().trim();
        }
        return strings;
    }

    /**
     * True only after setKeywords has kept at least one entry.
     */
    public boolean hasKeywords() {
        return chatKeywords != null && chatKeywords.size() > 0;
    }
}
