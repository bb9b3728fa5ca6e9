/*
 * Sorts Card objects by GetType, then by GetName when the types are equal.
 */
package lanvovex;

import java.util.Comparator;

public class TypeNameComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		Card first = (Card) lhs;
		Card second = (Card) rhs;
		int result = first.GetType().compareTo(second.GetType());
		if (result == 0)
			return first.GetName().compareTo(second.GetName());
		return result;
	}
}
