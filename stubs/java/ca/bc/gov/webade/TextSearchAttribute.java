// Stand-in for the host framework's text search criterion: null until a value is set.
package ca.bc.gov.webade;

public class TextSearchAttribute {

	private String searchValue;

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}
}
