// Stand-in for Play Age Signals' AgeSignalsResult: the user's age range and status. A field that
// was not set reads as null.
package com.google.android.play.agesignals;

import java.util.Date;

public class AgeSignalsResult
{
    private String  _installId;
    private Integer _userStatus;
    private Integer _ageLower;
    private Integer _ageUpper;
    private Date    _mostRecentApprovalDate;

    public static Builder builder()
    {
        return new Builder();
    }

    public String installId() { return _installId; }

    public Integer userStatus() { return _userStatus; }

    public Integer ageLower() { return _ageLower; }

    public Integer ageUpper() { return _ageUpper; }

    public Date mostRecentApprovalDate() { return _mostRecentApprovalDate; }

    public static class Builder
    {
        private final AgeSignalsResult _result = new AgeSignalsResult();

        public Builder setInstallId( String installId ) { _result._installId = installId; return this; }

        public Builder setUserStatus( Integer userStatus ) { _result._userStatus = userStatus; return this; }

        public Builder setAgeLower( Integer ageLower ) { _result._ageLower = ageLower; return this; }

        public Builder setAgeUpper( Integer ageUpper ) { _result._ageUpper = ageUpper; return this; }

        public Builder setMostRecentApprovalDate( Date date ) { _result._mostRecentApprovalDate = date; return this; }

        public AgeSignalsResult build()
        {
            return _result;
        }
    }
}
