/*
 * Builds fixed word sets once, in static initialisers, from the string arrays, and hands them out
 * through static getters. Each name or place list gets two sets: lower() lower-cases every entry
 * for matching lower-cased words, and cased() keeps the spelling for case-sensitive lookups. The
 * common-word, stop-word, pronoun and inflected-word lists get only the lower-cased form. The
 * getters return the shared sets themselves, so anything a caller adds to one shows up in every
 * later lookup.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Small word lists for the gazetteer features. The plain getters hold lower-cased words (the
 * features look up WordExample.getWord()); each ...CS getter holds the same names as written.
 */
public class Gazetteers {

	/**
	 * Several entries, such as King, Young, Green, Hall and Brown, also appear in LOWERCASE_WORDS,
	 * so a lower-cased lookup of "king" hits both lastNames and lowercaseWords.
	 */
	private static final String[] LAST_NAMES = {"Smith", "Johnson", "Williams", "Brown", "Jones", "Miller",
			"Davis", "Wilson", "Anderson", "Taylor", "Thomas", "Moore", "Martin", "Jackson", "Clark", "Lewis",
			"Walker", "Hall", "Allen", "Young", "King", "Wright", "Scott", "Green", "Baker", "Adams", "Nelson",
			"Carter", "Mitchell", "Roberts", "Bush", "Clinton", "Obama", "Blair", "Putin"};
	/**
	 * Thomas is also in LAST_NAMES, and Bill and Mark also appear lower-cased in LOWERCASE_WORDS,
	 * so these words match more than one set.
	 */
	private static final String[] MALE_FIRST_NAMES = {"James", "John", "Robert", "Michael", "William", "David",
			"Richard", "Joseph", "Charles", "Thomas", "George", "Paul", "Mark", "Peter", "Tony", "Bill"};
	private static final String[] FEMALE_FIRST_NAMES = {"Mary", "Patricia", "Linda", "Barbara", "Elizabeth",
			"Jennifer", "Maria", "Susan", "Margaret", "Dorothy", "Lisa", "Nancy", "Karen", "Hillary", "Anna"};
	private static final String[] STATES = {"Alabama", "Alaska", "Arizona", "California", "Colorado", "Florida",
			"Georgia", "Illinois", "Indiana", "Iowa", "Michigan", "Nevada", "Ohio", "Oregon", "Texas", "Utah",
			"Virginia", "Washington"};
	private static final String[] COUNTRIES = {"America", "Britain", "Canada", "China", "Egypt", "England",
			"France", "Germany", "India", "Iran", "Iraq", "Israel", "Italy", "Japan", "Korea", "Mexico", "Russia",
			"Spain", "Syria", "Turkey", "Ukraine", "Afghanistan", "Pakistan"};
	/**
	 * Demonyms are kept apart from COUNTRIES so that "France" and "French" fall into different
	 * sets.
	 */
	private static final String[] COUNTRIES_DEM_ADJ = {"American", "British", "Canadian", "Chinese",
			"Egyptian", "English", "French", "German", "Indian", "Iranian", "Iraqi", "Israeli", "Italian",
			"Japanese", "Korean", "Mexican", "Russian", "Spanish", "Syrian", "Turkish", "Afghan", "Pakistani"};
	/**
	 * Holds place names only; Urbana and Champaign become "urbana" and "champaign" in the
	 * lower-cased set.
	 */
	private static final String[] CITIES = {"Baghdad", "Beijing", "Berlin", "Boston", "Chicago", "Jerusalem",
			"London", "Moscow", "Paris", "Rome", "Tokyo", "Urbana", "Champaign", "Kabul", "Cairo", "Madrid"};
	/**
	 * "will" appears twice in this array; building the HashSet drops the repeat, so the set has
	 * one entry fewer than the array.
	 */
	private static final String[] LOWERCASE_WORDS = {"the", "a", "an", "and", "or", "but", "of", "in", "on",
			"at", "to", "for", "with", "by", "from", "as", "is", "was", "are", "were", "be", "been", "said",
			"new", "will", "would", "can", "could", "not", "no", "yes", "all", "some", "many", "more", "most",
			"bill", "mark", "may", "young", "green", "king", "hall", "will", "brown"};
	/**
	 * The function words here overlap LOWERCASE_WORDS; words such as "that", "this", "it", "its",
	 * "if" and "so" are found only in this set.
	 */
	private static final String[] STOP_WORDS = {"the", "a", "an", "and", "or", "but", "of", "in", "on", "at",
			"to", "for", "with", "by", "from", "as", "that", "this", "these", "those", "it", "its", "if", "so"};
	/**
	 * Already lower case, so lower() leaves every entry as written; "it" is in both this set and
	 * the stop words.
	 */
	private static final String[] PRONOUNS = {"i", "you", "he", "she", "it", "we", "they", "me", "him", "her",
			"us", "them", "my", "your", "his", "our", "their", "mine", "yours", "hers", "ours", "theirs"};
	private static final String[] INFLECTED_WORDS = {"has", "had", "does", "did", "went", "made", "took",
			"came", "got", "saw", "says", "makes", "takes", "comes", "gets", "sees", "told", "tells"};

	/**
	 * These initialisers read the arrays above by simple name, so the arrays must stay declared
	 * before them; a forward reference here would not compile.
	 */
	private static final Set<String> lastNames = lower(LAST_NAMES), lastNamesCS = cased(LAST_NAMES);
	private static final Set<String> maleFirst = lower(MALE_FIRST_NAMES), maleFirstCS = cased(MALE_FIRST_NAMES);
	private static final Set<String> femaleFirst = lower(FEMALE_FIRST_NAMES),
			femaleFirstCS = cased(FEMALE_FIRST_NAMES);
	private static final Set<String> states = lower(STATES), statesCS = cased(STATES);
	private static final Set<String> countries = lower(COUNTRIES), countriesCS = cased(COUNTRIES);
	private static final Set<String> demAdj = lower(COUNTRIES_DEM_ADJ), demAdjCS = cased(COUNTRIES_DEM_ADJ);
	private static final Set<String> cities = lower(CITIES), citiesCS = cased(CITIES);
	private static final Set<String> lowercaseWords = lower(LOWERCASE_WORDS), stopWords = lower(STOP_WORDS),
			pronouns = lower(PRONOUNS), inflectedWords = lower(INFLECTED_WORDS);

	/**
	 * Case is kept, so lookups must match exactly: "Paris" hits citiesCS, but "paris" does not.
	 */
	private static Set<String> cased(String[] words) {
		return new HashSet<String>(Arrays.asList(words));
	}

	/**
	 * Lower-cases each entry before adding it, so "London" is stored as "london"; callers must
	 * lower-case a word before looking it up.
	 */
	private static Set<String> lower(String[] words) {
		Set<String> s = new HashSet<String>();
		for (String w : words)
			s.add(w.toLowerCase());
		return s;
	}

	/**
	 * These four lists exist only in lower-cased form and have no case-sensitive counterpart.
	 */
	public static Set<String> getLowercaseWords() { return lowercaseWords; }
	public static Set<String> getStopWords() { return stopWords; }
	public static Set<String> getPronouns() { return pronouns; }
	public static Set<String> getInflectedWords() { return inflectedWords; }
	/**
	 * Each plain getter pairs with the CS getter below it, which holds the same list in its
	 * written case.
	 */
	public static Set<String> getLastNames() { return lastNames; }
	public static Set<String> getLastNamesCS() { return lastNamesCS; }
	public static Set<String> getMaleFirstNames() { return maleFirst; }
	public static Set<String> getMaleFirstNamesCS() { return maleFirstCS; }
	public static Set<String> getFemaleFirstNames() { return femaleFirst; }
	public static Set<String> getFemaleFirstNamesCS() { return femaleFirstCS; }
	public static Set<String> getStates() { return states; }
	public static Set<String> getStatesCS() { return statesCS; }
	public static Set<String> getCountries() { return countries; }
	public static Set<String> getCountriesCS() { return countriesCS; }
	public static Set<String> getCountriesDemAdj() { return demAdj; }
	public static Set<String> getCountriesDemAdjCS() { return demAdjCS; }
	public static Set<String> getCities() { return cities; }
	public static Set<String> getCitiesCS() { return citiesCS; }
}
