/*
 * Holds an institute's name, director, contact number, email, address and website as strings fixed
 * at construction, with a getter for each.
 */
package com.example.lmsmobileapp.onlinestudentportal;

public class OnlineMyInstituteModel {
    private String institute_name;
    private String director_name;
    private String contact_number;
    private String email;
    private String address;
    private String website;

    /**
     * All six arguments are Strings, so a swapped pair compiles silently; the order is name,
     * director, contact, email, address, website.
     */
    public OnlineMyInstituteModel(String institute_name, String director_name,
                            String contact_number, String email,
                            String address, String website) {
        this.institute_name = institute_name;
        this.director_name = director_name;
        this.contact_number = contact_number;
        this.email = email;
        this.address = address;
        this.website = website;
    }

    // Getters
    public String getInstitute_name() { return institute_name; }
    public String getDirector_name() { return director_name; }
    public String getContact_number() { return contact_number; }
    public String getEmail() { return email; }
    public String getAddress() { return address; }
    public String getWebsite() { return website; }
}
