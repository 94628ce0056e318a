// Stand-in for the host framework's number search criterion: null until a value is set.
package ca.bc.gov.webade;

public class LongSearchAttribute {

	private Long searchValue;

	public long getSearchValue() {
		return searchValue.longValue();
	}

	public void setSearchValue(long searchValue) {
		this.searchValue = Long.valueOf(searchValue);
	}

	public boolean isNull() {
		return searchValue == null;
	}
}
