package unnamed;

/**
 * Where a photo was taken, as an address: the place (a street or point of interest) with its
 * full address, the district, the city and the country, with the position it was looked up for.
 */
public class LocationInfo {
	public double latitude;
	public double longitude;
	public String placeName;
	public String placeDetail;
	public String subLocation;
	public String city;
	public String province;
	public String country;
	public String countryCode;

	public String getPlaceName() {
		return placeName;
	}

	public String getPlaceDetail() {
		return placeDetail;
	}

	public String getSubLocation() {
		return subLocation;
	}

	public String getCity() {
		return city;
	}

	/** The city, or the province where the address names no city. */
	public String getCityName() {
		return city != null && city.length() > 0 ? city : province;
	}

	public String getCountry() {
		return country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	/** The place, city and country, for the log. */
	public String getLocation() {
		return placeName + ", " + getCityName() + ", " + country;
	}
}
