/*
 * Loads the signed-in user's account, shows it in bindable form fields, saves edits, and requests,
 * downloads and stores a zip export of the user's personal data. The constructor starts loading
 * the sorted country list; refreshAccount then fetches account details, re-reads the cached user
 * through fetchUser and hands it to bindUser, which fills the fields. Country, title and language
 * pickers are matched by index against lists loaded separately, so selectCountry runs both when
 * countries arrive and when a user is bound. saveAccountChanges sends address and detail requests,
 * then onUpdateResult refreshes the account. The export download streams the response to disk
 * while reporting percentages, and keeps its link so onPermissionResult can retry it.
 */
package app.myaccount.personaldata;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.ObservableField;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import app.account.UserRepository;
import app.helpers.ConfigManager;

import retrofit2.Response;

import app.api.ApiError;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import livedata.ObservableList;

import logging.AppLogger;

import loginoptions.LoginMode;

import app.api.ApiException;

import okio.BufferedSink;
import okio.Okio;


import tv.cybedex.tucano.common.model.ApiCountry;
import tv.cybedex.tucano.common.model.Country;
import tv.cybedex.tucano.common.model.Language;
import tv.cybedex.tucano.common.model.config.Config;
import tv.cybedex.tucano.common.model.user.AccountDetails;
import tv.cybedex.tucano.common.model.user.UpdateUserAccountData;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AddressesItem;
import tv.cybedex.tucano.common.restservice.pojo.user.changedetails.ChangeDetailsRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.getexportaccount.GetExportAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount.RequestExportAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.settings.PersonalData;
import tv.cybedex.tucano.core.restservice.DefaultResponse;
import tv.cybedex.tucano.feature.myaccount.myaccount.personaldataitem.PersonalDataItem;
import tv.clap.nc.R;

import app.ClassificationIcons;
import app.ListUtils;
import app.LocaleUtils;
import app.PreferenceStore;
import app.TextUtils2;

import base.BaseViewModel;

/**
 * Holds the screen's state in observable fields and LiveData that the view binds to, and runs the
 * repository calls through the disposables inherited from BaseViewModel.
 */
public class PersonalDataPresenter extends BaseViewModel {

    /**
     * Gives the presenter a Context for resource strings; setHost must be called before bindUser
     * or nullToNoData, which read it directly.
     */
    public interface HostContext {
        Context getContext();
    }

    public HostContext host;
    /**
     * Set by initLoginMode for data binding; implicitSso carries the same result as LiveData.
     */
    public ObservableField implicitSsoFlag = new ObservableField<Boolean>();
    public MutableLiveData<Boolean> implicitSso = new MutableLiveData<Boolean>();

    public ObservableField   email = new ObservableField<String>();
    public ObservableField   password = new ObservableField<String>();
    public ObservableField   firstName = new ObservableField<String>();
    public ObservableField   lastName = new ObservableField<String>();
    public ObservableField   country = new ObservableField<String>();
    public ObservableField   state = new ObservableField<String>();
    public ObservableField   city = new ObservableField<String>();
    public ObservableField   birthDate = new ObservableField<String>();
    /**
     * Declared raw, so bindUser can store the account's Boolean news choice here.
     */
    public ObservableField   allowNews = new ObservableField<String>();
    public ObservableField   addressNumber = new ObservableField<String>();
    public ObservableField<String>   street = new ObservableField<>();
    public ObservableField<String>   secondStreet = new ObservableField<>();
    public ObservableField<String>   thirdStreet = new ObservableField<>();
    public ObservableField   zip = new ObservableField<String>();
    public ObservableField<Boolean> accountLoaded = new ObservableField<Boolean>();
    public ObservableField<String>         phone = new ObservableField<>();
    public ObservableField<Boolean> suspended = new ObservableField<Boolean>();
    public androidx.databinding.ObservableField<String> confirmPassword = new androidx.databinding.ObservableField<>();
    /** The binding's name for allowNews: the news checkbox shows the account's choice. */
    public androidx.databinding.ObservableField<Boolean> termsChecked = allowNews;
    /** True while the form is in edit mode, as updateInProgress. */
    public androidx.databinding.ObservableField<Boolean> editable = new androidx.databinding.ObservableField<>(false);

    /**
     * First is the linked-account list (empty when none), second whether login with linked
     * accounts is on.
     */
    public MutableLiveData<Pair<List, Boolean>> ssoLinkedAccounts = new MutableLiveData<>();

    /**
     * Receives true when, below Android Q, the storage write permission is missing and the file
     * can't be saved.
     */
    public ObservableList<Boolean> downloadStatus = new ObservableList<>();

    /**
     * The email as last bound, or empty after clearFields.
     */
    public ObservableList<String> originalEmail = new ObservableList<>();
    public MutableLiveData<Boolean>           updateInProgress = new MutableLiveData<>();
    public ObservableList<Boolean> updateSuccess = new ObservableList<Boolean>();

    public MutableLiveData<String> exportStatus = new MutableLiveData<>();
    public MutableLiveData<String> exportPath = new MutableLiveData<>();

    /**
     * Posted with pending action types.
     */
    public ObservableList<String> pendingAction = new ObservableList<>();

    public MutableLiveData<List<Country>> countries = new MutableLiveData<>();

    public MutableLiveData<List<String>> titleOptions = new MutableLiveData<>();
    public MutableLiveData<List<Language>> languageOptions = new MutableLiveData<>();

    /**
     * Holds the address's country code as stored on the account, which selectCountry matches
     * against each country's name.
     */
    public MutableLiveData<String> countryName = new MutableLiveData<>();
    /**
     * Position of the account's country in the sorted countries list; left unchanged when no
     * country matches.
     */
    public MutableLiveData<Integer> countryIndex = new MutableLiveData<>();
    /**
     * Position in titles of the account's title, with 0 when the title isn't found.
     */
    public MutableLiveData<Integer> titleIndex = new MutableLiveData<>();
    /**
     * Position in languageIds of the account's language, with 0 when it isn't found.
     */
    public MutableLiveData<Integer> languageIndex = new MutableLiveData<>();


    public MutableLiveData<List<PersonalData>> personalDataItems = new MutableLiveData<List<PersonalData>>();

    /**
     * True when setPersonalDataItems kept at least one item.
     */
    public ObservableList<Boolean> hasPersonalData = new ObservableList<Boolean>();

    public UserRepository repository;
    /**
     * The last user passed to bindUser; refreshUser rebinds it and saveAccountChanges compares
     * edits against it.
     */
    public User user;

    /**
     * The {@link MutableLiveData} of type {@link Integer} to hold the
     * error message after failing to download the Personal data.
     */
    public MutableLiveData<Integer> errorMessage = new MutableLiveData<>();

    /**
     * The {@link MutableLiveData} of type {@link Integer} to hold the
     * info message to be shown to the user.
     */
    public MutableLiveData<Integer> infoMessage = new MutableLiveData<>();

    /**
     * The {@link MutableLiveData} of type {@link Integer} to hold the
     * download progress in percentage.
     */
    public MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();


    /**
     * The {@link List} of type {@link String} to hold the
     * title options.
     */
    public List<String> titles;


    /**
     * The languageChanged used to check if the language has been changed
     * or not.
     */
    public boolean languageChanged = false;

    /**
     * The {@link List} of type {@link String} to hold the
     * language IDs.
     */
    public List<String> languageIds = new ArrayList<String>();

    /**
     * The download link kept to retry the download once the permission is granted.
     */
    public String pendingDownloadUrl = "";

    /**
     * The date format used to format the birth date in my account settings.
     */
    public SimpleDateFormat dateFormat;

    /**
     * The {@link List} of type {@link PersonalData} to hold the
     * selected personal data items.
     */
    public List<PersonalData> selectedPersonalData = new ArrayList<>();

    /**
     * Set to true whenever fetchDataAvailability's call succeeds, whatever value it returns.
     */
    public MutableLiveData<Boolean> dataRequested = new MutableLiveData<>();

    /**
     * Instantiates a new PersonalDataPresenter.
     *
     * @param repository  the user repository
     * @param appSettings the app settings
     */
    public PersonalDataPresenter(UserRepository repository, ConfigManager appSettings) {
        // The display date format comes from the active config, so birthDate follows it while
        // formatBirthDate always uses year-month-day.
        super(appSettings);

        this.repository = repository;
        updateInProgress.setValue(false);
        dateFormat = new SimpleDateFormat(appSettings.getActiveConfig().getOptions().getMyAccountDateFormat(), Locale.getDefault());

        // Runs before the country pipeline and preference reads below.
        init();

        // Fetches countries on the io scheduler, sorts them, and delivers them on the main thread
        // to onCountriesLoaded; failures are only logged, so the country list stays unset.
        disposables.add(Observable.just(Boolean.TRUE)
                .flatMap(enable -> fetchAccountDetails(repository, enable))
                .flatMap(PersonalDataPresenter::toSortedCountries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountriesLoaded, AppLogger::logError));

        // The suspended flag starts from the stored preference and is replaced by the server value
        // in onSsoAccountLoaded.
        suspended.set(PreferenceStore.getInstance(context()).getBoolean("USER_SUSPENDED"));

        // An absent login mode reads as empty, which isImplicitSso treats as not implicit.
        String sessionType = PreferenceStore.getInstance(context()).getString("PREF_LOGIN_MODE","");
        initLoginMode(sessionType);

        implicitSso.setValue(isImplicitSso(sessionType));
    }

    /**
     * Wraps one progress value in a 150 ms delay; used with concatMap, each value waits for the
     * previous one, so four values arrive about 150 ms apart, not all at once.
     */
    public static ObservableSource<Integer> debounce(Integer percentage) {
        return Observable.just(percentage).delay(150L, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the repository's country list as an Observable; it fetches no account details.
     */
    public static ObservableSource<List<ApiCountry>> fetchAccountDetails(UserRepository userRepository,
                                                            Boolean enable) {
        return userRepository.fetchCountries().toObservable();
    }

    /**
     * Orders countries by their descriptions after ClassificationIcons.normalize, using plain
     * String comparison of the results.
     */
    public static int compareCountries(Country c1, Country c2) {
        String desc1 = ClassificationIcons.normalize(c1.getDesc());
        String desc2 = ClassificationIcons.normalize(c2.getDesc());
        return desc1.compareTo(desc2);
    }

    /**
     * Converts each API country into a Country from its alpha code and label, then sorts the list
     * in place; an empty input yields an empty list.
     */
    public static ObservableSource<List<Country>> toSortedCountries(List<ApiCountry> apiCountryList) {
        final Country[] countries = new Country[apiCountryList.size()];
        for (int i = 0; i < apiCountryList.size(); i++) {
            countries[i] = new Country(apiCountryList.get(i).getAlpha(), apiCountryList.get(i).getLabel());
        }
        // Arrays.asList is backed by the array and allows set, which Collections.sort needs, so
        // the fixed size is no obstacle.
        List<Country> countryList = Arrays.asList(countries);
        Collections.sort(countryList, PersonalDataPresenter::compareCountries);
        return Observable.just(countryList);
    }

    /**
     * Combiner for the zipped address and detail updates: true only when the address call reports
     * success and details came back.
     */
    public static Boolean isSuccessful(DefaultResponse response, AccountDetails details) {
        return response.isStatus() && details != null;
    }

    /**
     * Passing null clears every field; otherwise the fields fill in steps, and a user without
     * account details gets only email, masked password and titles.
     */
    private void bindUser(User user) {
        this.user = user;
        if (user == null) {
            clearFields();
            return;
        }
        // A fresh Configuration whose only setting is the account language, so updateTitles loads
        // the title array in that language.
        Configuration config = new Configuration();
        if (user.getAccountDetails() != null) {
            config.setLocale(new Locale(LocaleUtils.toLanguageCode(user.getAccountDetails().getLanguageId())));
        }

        updateTitles(config);
        // The password is never shown; the field always holds the mask.
        password.set(nullToNoData("*****"));
        email.set(nullToNoData(user.getEmail()));
        if (user.getAccountDetails() == null) {
            return;
        }

        firstName.set(nullToNoData(user.getAccountDetails().getFirstName()));
        lastName.set(nullToNoData(user.getAccountDetails().getLastName()));
        phone.set(user.getAccountDetails().getPhoneNumber());
        if (user.getAccountDetails().getDateOfBirth() != null) {
            birthDate.set(formatDate(user.getAccountDetails().getDateOfBirth()));
        }

        // Only the first address is shown; without addresses the country field shows the no-data
        // text and the other address fields keep their previous values.
        if (!ListUtils.isNullOrEmpty(user.getAccountDetails().getAddresses())) {
            AddressesItem address = user.getAccountDetails().getAddresses().get(0);
            city.set(address.getAddressCity());
            zip.set(address.getAddressZip());
            addressNumber.set(address.getAddressNumber());
            street.set(address.getAddressStreet());
            secondStreet.set(address.getAddressSecondStreet());
            thirdStreet.set(address.getAddressThirdStreet());
            state.set(address.getAddressState());
            String countryCode = address.getAddressCountry();
            countryName.setValue(address.getAddressCountry());
            // The display name comes from a Locale built only from the code, in the device's
            // default language; for code FR with an English default this gives France.
            country.set(nullToNoData(new Locale("", countryCode).getDisplayCountry()));
        } else {
            country.set(host.getContext().getResources().getString(R.string.no_data_message));
        }
        // Titles are stored in English, so the stored title is translated into the account
        // language before looking it up in titles, which updateTitles loaded in that language.
        String title = translateTitle(Locale.ENGLISH, new Locale(LocaleUtils.toLanguageCode(user.getAccountDetails().getLanguageId())), user.getAccountDetails().getTitle(), R.array.titles_array);
        int titleIdx = titles.indexOf(title);
        titleIndex.setValue(titles.indexOf(title) == -1 ? 0 : titleIdx);
        int langIdx = languageIds.indexOf(user.getAccountDetails().getLanguageId());

        // languageIds lists IDs in the same order as languageOptions, so this index selects the
        // matching option.
        languageIndex.setValue(langIdx == -1 ? 0 : langIdx);

        allowNews.set(user.getAccountDetails().isAllowNews());

        // Selects the country now in case countries loaded before this user; onCountriesLoaded
        // covers the opposite order.
        selectCountry(getCountries().getValue());
        originalEmail.setValue(user.getEmail());
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    /**
     * fromValue may give null for an unknown or empty session type, which counts as not implicit.
     */
    public final boolean isImplicitSso(String sessionType) {
        LoginMode loginMode = LoginMode.Companion.fromValue(sessionType);
        return loginMode != null && loginMode == LoginMode.IMPLICIT_SSO;
    }

    /**
     * Delegates to createDownloadObservable, which also records the link for a retry after a
     * permission prompt.
     */
    public final ObservableSource<Integer> createDownload(String exportUrl, Response<ResponseBody> response) {
        return createDownloadObservable(exportUrl, response);
    }

    /**
     * Publishes each percentage and, once it reaches 100, posts the completion message.
     */
    public final void onDownloadProgress(Integer percentage) {
        try {
            downloadProgress.postValue(percentage);
            if (percentage == 100) {
                showMessage(R.string.msg_download_personal_data_done);
            }
        } catch (NumberFormatException e) {
            AppLogger.logError(e);
        }
    }

    /**
     * Is called if downloading the personal data fails
     */
    public final void onExportError(Throwable throwable) {
        errorMessage.postValue(R.string.error_download_personal_data);
    }

    /**
     * After the server's account details arrive, updates the suspended flag, ends loading and
     * rebinds from the cached user via fetchUser.
     */
    public final void onSsoAccountLoaded(AccountDetails accountDetails) {
        suspended.set(accountDetails.isSuspended());
        loading.setValue(false);
        fetchUser();
    }

    /**
     * Ends loading and hands the failure to the inherited errorHandler.
     */
    public final void onLoadError(Throwable e) {
        loading.setValue(false);
        errorHandler.handle(e);
    }


    public final void onDataRequested(Boolean requested) {

        dataRequested.setValue(true);
    }

    /**
     * Selects the account's country before publishing the list, so observers of countries see an
     * index that is already updated.
     */
    public final void onCountriesLoaded(List<Country> countries) {
        selectCountry(countries);
        this.countries.setValue(countries);
    }

    /**
     * Posts the export request's status and path from the default result; postValue allows calls
     * from any thread.
     */
    public final void onExportAccountResponse(GetExportAccountResponse getExportAccountResponse) {
        String status = getExportAccountResponse.getDefaultResult().getStatus();
        String path = getExportAccountResponse.getDefaultResult().getPath();

        exportStatus.postValue(status);
        exportPath.postValue(path);
    }

    public final void onDownloadError(Throwable throwable) {
        errorMessage.postValue(R.string.error_download_personal_data);
    }

    /**
     * Address-only updates succeed only when the response status is true.
     */
    public final void onAccountUpdated(DefaultResponse defaultResponse) {
        this.onUpdateResult(defaultResponse.isStatus());
    }

    /**
     * Reaching this callback means details came back, so the update counts as successful.
     */
    public final void onAccountDetailsUpdated(AccountDetails accountDetails) {
        this.onUpdateResult(true);
    }

    /**
     * Writes the export zip to the Downloads collection and emits download percentages; any
     * exception is passed to emitter.onError.
     */
    public final void saveDownloadedFile(Response<ResponseBody> response, ObservableEmitter<Integer>
            emitter) {
        try {
            // A missing body or content type posts the invalid-file message and stops.
            if (response.body() == null || response.body().contentType() == null) {

                errorMessage.postValue(R.string.error_download_personal_data_invalid_file);
                return;
            }
            MediaType type = response.body().contentType();
            Objects.requireNonNull(type);
            // Only an application/zip content type, in any letter case, is accepted.
            if (!type.toString().equalsIgnoreCase("application/zip")) {

                errorMessage.postValue(R.string.error_download_personal_data_invalid_file);
                return;
            }
            if (context() == null) {
                return;
            }

            InputStream inputStream;
            // From Android Q the file goes through MediaStore, which needs no storage permission;
            // older versions write to the public Downloads directory and need
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The current time in milliseconds gives each export its own name, as
                // personalData[<millis>].zip.
                String fileName = "personalData[" + System.currentTimeMillis() + "].zip";
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);

                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(".zip");
                // The MIME type is put only when the lookup finds one.
                if (mimeType != null) {
                    values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
                }

                Uri uri = context().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                // Insert can give null, in which case nothing is written.
                if (uri == null) {
                    return;
                }

                OutputStream outputStream = context().getContentResolver().openOutputStream(uri);

                BufferedSink bufferedSink = Okio.buffer(Okio.sink(outputStream));
                if (response.body() == null) {
                    return;
                }
                inputStream = response.body().byteStream();
                byte[] fileReader = new byte[1024];
                long fileSize = response.body().contentLength();
                long fileSizeDownloaded = 0;

                int read;
                while ((read = inputStream.read(fileReader)) != -1) {
                    fileSizeDownloaded += (long) read;

                    // Multiplying by 100 before dividing keeps whole-percent precision: 512 of
                    // 2048 bytes gives 51200 / 2048 = 25.
                    emitter.onNext((int) (fileSizeDownloaded * 100L / fileSize));

                    bufferedSink.write(fileReader, 0, read);
                }
                // Closing the sink flushes buffered bytes before completion is signalled.
                bufferedSink.close();
                emitter.onComplete();

            } else {
                if (ContextCompat.checkSelfPermission(context(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // A non-writable directory ends the method without writing or signalling.
                    if (directory.canWrite()) {
                        String fileName = "personalData[" + System.currentTimeMillis() + "].zip";
                        BufferedSink bufferedSink = Okio.buffer(Okio.sink(new FileOutputStream(new File(directory, fileName))));
                        if (response.body() == null) {
                            return;
                        }
                        inputStream = response.body().byteStream();
                        byte[] fileReader = new byte[1024];
                        long fileSize = response.body().contentLength();
                        long fileSizeDownloaded = 0;

                        int read;
                        while ((read = inputStream.read(fileReader)) != -1) {
                            fileSizeDownloaded += (long) read;

                            emitter.onNext((int) (fileSizeDownloaded * 100L / fileSize));  //computing percentage

                            bufferedSink.write(fileReader, 0, read);
                        }
                        bufferedSink.close();
                        emitter.onComplete();
                    }
                } else {
                    // Without permission nothing is written; pendingDownloadUrl already holds the
                    // link so onPermissionResult(0) can restart the download.
                    downloadStatus.postValue(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors reach onExportError through downloadPersonalData's subscriber.
            emitter.onError(e);
        }
    }

    /**
     * Starts a server reload of the account; the result flows through onSsoAccountLoaded into
     * fetchUser and bindUser.
     */
    public void refreshAccount() {
        loading.setValue(true);
        disposables.add(
                repository.fetchAccountDetails()
                        .subscribe(
                                this::onSsoAccountLoaded,
                                this::onLoadError));
        // Language options reload alongside the account so languageIndex can be resolved.
        loadPreferredLanguages();
    }

    /**
     * Builds language options from the preferred_language array, skipping tags that
     * Language.fromString can't parse, so options and IDs stay aligned.
     */
    public final void loadPreferredLanguages() {
        if(context() != null) {
            String preferredLanguage[] = context().getResources().getStringArray(R.array.preferred_language);
            List<Language> languageOptionsList = new ArrayList<>();
            for (String tag : preferredLanguage) {
                Language language = Language.fromString(tag);
                if (language != null) {
                    languageOptionsList.add(language);
                    // IDs are appended without clearing, so a repeat call adds the same IDs again;
                    // indexOf finds the first copy, whose position matches the options list.
                    languageIds.add(language.getId());
                }
            }
            languageOptions.setValue(languageOptionsList);
        }
    }

    /**
     * Loads the title array under the given configuration, so the list is in that configuration's
     * language; titleOptions feeds the view and titles the index lookups.
     */
    public final void updateTitles(Configuration config) {
        if(context()!= null) {
            Context newContext = context().createConfigurationContext(config);
            String[] titleArray = newContext.getResources().getStringArray(R.array.titles_array);
            titleOptions.setValue(Arrays.asList(titleArray));
            titles = Arrays.asList(titleArray);
        }
    }

    /**
     * Result goes to onDataRequested; errors are only logged.
     */
    public void fetchDataAvailability(Activity activity) {
        disposables.add(((io.reactivex.Single<Boolean>) repository.logout()).subscribe(this::onDataRequested, AppLogger::logError));

    }

    /**
     * Publishes the update result, leaves edit mode and reloads the account so the fields show the
     * saved server values.
     */
    public final void onUpdateResult(boolean status) {
        loading.setValue(false);

        updateSuccess.setValue(status);
        setUpdateInProgress(false);
        refreshAccount();
    }

    /**
     * Ends loading and shows an error; edit mode stays on, so the user can correct and resend.
     */
    public final void onUpdateError(Throwable throwable) {
        loading.setValue(false);

        if (throwable instanceof ApiException) {
            ApiError apiError = ((ApiException) throwable).getError();
            // An ApiException without an error object gives -1 as the message id.
            errorMessage.setValue(apiError != null ? apiError.messageId : -1);
        } else {
            errorMessage.setValue(R.string.common_unknown_error);
        }
    }

    public final void showMessage(@StringRes int message) {
        infoMessage.postValue(message);
    }

    /**
     * Replaces null or empty text with the no-data string; reads host, so setHost must come first.
     */
    public String nullToNoData(String nullableStr) {
        return TextUtils2.EmptyChecker.isEmpty(nullableStr) ? host.getContext().getResources().getString(R.string.no_data_message) : nullableStr;
    }

    /**
     * Empties every text field, including country code and display name; the title, language and
     * news fields keep their values.
     */
    public final void clearFields() {
        password.set("");
        email.set("");
        firstName.set("");
        state.set("");
        lastName.set("");
        phone.set("");
        city.set("");
        zip.set("");
        addressNumber.set("");
        street.set("");
        secondStreet.set("");
        thirdStreet.set("");
        birthDate.set("");
        countryName.setValue("");
        country.set("");
        // With an empty country code, a country is selected only if one has an empty name;
        // otherwise the index stays as it was.
        selectCountry(getCountries().getValue());
        originalEmail.setValue("");
    }

    /**
     * Treats the arrays as parallel; entry i is kept only if its option is true and titles,
     * descriptions and icons all reach index i, e.g. options of length 3 with two titles keep at
     * most entries 0 and 1.
     */
    @SuppressWarnings("unchecked")
    public void setPersonalDataItems(Boolean[] options, PersonalDataItem.Tag[] tags, String[] titles, String[] descriptions, String[] icons) {
        for (int i = 0; i < options.length; i++) {
            if (titles.length > i && descriptions.length > i && icons.length > i) {
                if (options[i]) {
                    PersonalData item = new PersonalData(tags[i], titles[i], descriptions[i], icons[i]);
                    // Items are appended to selectedPersonalData, so repeated calls add to earlier
                    // selections.
                    selectedPersonalData.add(item);
                }
            }
        }

        if (!selectedPersonalData.isEmpty()) {
            hasPersonalData.setValue(true);
            personalDataItems.setValue(selectedPersonalData);

        } else {
            hasPersonalData.setValue(false);
        }
    }

    /**
     * Uses the config-driven display format, unlike formatBirthDate.
     */
    public final String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Publishes nothing when the options or their login flag are missing; a missing list becomes
     * an empty one.
     */
    public void setSsoLinkedAccounts(Config config) {
        if (config.getSsoSocialLinkedAccountsOptions() == null || config.getSsoSocialLinkedAccountsOptions().isLoginWithSsoSocialLinkedAccounts()
                == null) {
            return;
        }
        ssoLinkedAccounts.setValue(new Pair<>(config.getSsoSocialLinkedAccountsOptions().getSsoSocialLinkedAccounts() != null ?
                config.getSsoSocialLinkedAccountsOptions().getSsoSocialLinkedAccounts() : new ArrayList<>(), config.getSsoSocialLinkedAccountsOptions().isLoginWithSsoSocialLinkedAccounts() != null ? config.getSsoSocialLinkedAccountsOptions().isLoginWithSsoSocialLinkedAccounts() : false));
    }

    /**
     * Fetches the export, writes it while emitting percentages, then spaces them with debounce;
     * all work runs on io, and callbacks run on the main thread.
     */
    public void downloadPersonalData(String downloadLink) {
        disposables.add(((Observable<Response<ResponseBody>>) repository.fetchDetails(downloadLink))
                .flatMap(response -> createDownload(downloadLink, response))
                .concatMap(PersonalDataPresenter::debounce)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDownloadProgress, this::onExportError));
    }

    /**
     * Sends an empty export request; the returned status and path go to onExportAccountResponse.
     */
    public void requestExport() {
        disposables.add(((io.reactivex.Single<GetExportAccountResponse>) repository.requestAccountExport(new RequestExportAccountRequest()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onExportAccountResponse, this::onDownloadError));
    }

    /**
     * Translate a title according to given locale
     *
     * @param currentLocale the locale of the given title
     * @param newLocale     the new locale to get translation
     * @param title         the title to translate
     * @param titleRes      the title resource id
     * @return the translated title
     */
    public final String translateTitle(Locale currentLocale, Locale newLocale, String title, @ArrayRes int titleRes) {
        // Finds the title's position in the array under currentLocale, reads the resource id at
        // that position, and loads that id under newLocale; identical locales, a missing context
        // or an unknown title return the input.
        try {
            if(context() != null) {
                if (!currentLocale.equals(newLocale)) {
                    Configuration defaultConfig = new Configuration(context().getResources().getConfiguration());
                    defaultConfig.setLocale(currentLocale);

                    Context defaultContext = context().createConfigurationContext(defaultConfig);
                    String[] defaultArray = defaultContext.getResources().getStringArray(titleRes);

                    List<String> defaultList = Arrays.asList(defaultArray);
                    int index = defaultList.indexOf(title);
                    // The typed array is read from the context's own configuration; only the
                    // resource id is taken from it, which is independent of locale.
                    TypedArray arrayIds = context().getResources().obtainTypedArray(titleRes);

                    if (index > -1) {
                        int titleId = arrayIds.getResourceId(index, 0);
                        // getResourceId returns 0 for an entry that isn't a reference;
                        // getString(0) then throws NotFoundException, the catch below swallows it,
                        // and the original title is returned.
                        if (titleId >= 0) {
                            defaultConfig.setLocale(newLocale);

                            Context newContext = context().createConfigurationContext(defaultConfig);
                            title = newContext.getResources().getString(titleId);
                        }
                    }
                    // The TypedArray must be recycled after use; an exception before this line
                    // skips it.
                    arrayIds.recycle();
                }
            }
        } catch (Resources.NotFoundException e) {
            // Do nothing
        }
        return title;
    }

    /**
     * Binding null first clears every field, so values absent from the rebound user, such as
     * address fields without an address, end up empty.
     */
    public void refreshUser() {
        User tempUser = user;
        bindUser(null);
        bindUser(tempUser);
    }

    public LiveData<Boolean> getUpdateSuccess() {
        return updateSuccess;
    }

    /**
     * Works out whether the address, the account details, or both changed, and sends only the
     * matching requests; with no change it simply leaves edit mode.
     */
    public void saveAccountChanges(UpdateUserAccountData values) {
        if (values == null || user == null) {
            return;
        }

        loading.setValue(true);

        boolean hasAddressChanged = false;
        // With a stored address each field is compared; without one, any non-empty address field
        // other than country counts as a change.
        if (!ListUtils.isNullOrEmpty(user.getAccountDetails().getAddresses())) {
            hasAddressChanged = hasAddressChanged(values, user.getAccountDetails().getAddresses().get(0));
        } else {
            hasAddressChanged = hasAddressInput(values);
        }
        boolean hasAccountChanged = hasAccountChanged(values);

        // A changed language is applied locally at once, before any request succeeds, and
        // languageChanged records it.
        if (user.getAccountDetails().getLanguageId() != null && values.language.compareTo(user.getAccountDetails().getLanguageId()) != 0) {
            LocaleUtils.setLanguage(context(), values.language);
            languageChanged = true;
        }

        // Update address and Account Details
        if (hasAddressChanged && hasAccountChanged) {
            // The title is translated back from the account language into English, the reverse of
            // bindUser; a missing birth date becomes an empty string.
            ChangeDetailsRequest changeDetailsRequest = new ChangeDetailsRequest(values.language,
                    values.firstName, values.lastName, values.email,
                    Objects.toString(formatBirthDate(values.birthDate), ""),
                    values.phone,
                    translateTitle(new Locale(LocaleUtils.toLanguageCode(user.getAccountDetails().getLanguageId())), Locale.ENGLISH, values.title, R.array.titles_array));
            // Zipping waits for both calls and combines them with isSuccessful; if either fails,
            // onUpdateError runs and onUpdateResult doesn't.
            disposables.add(Observable.zip(((io.reactivex.Single<DefaultResponse>) this.repository.updateAddress(values)).toObservable(),
                    ((io.reactivex.Single<AccountDetails>) this.repository.changeDetails(changeDetailsRequest)).toObservable(), PersonalDataPresenter::isSuccessful)
                    .subscribe(this::onUpdateResult, this::onUpdateError));
            // Update only address
        } else if (hasAddressChanged) {
            disposables.add(((io.reactivex.Single<DefaultResponse>) this.repository.updateAddress(values))
                    .subscribe(this::onAccountUpdated, this::onUpdateError));
            // Update only account details
        } else if (hasAccountChanged) {
            ChangeDetailsRequest changeDetailsRequest = new ChangeDetailsRequest(values.language,
                    values.firstName, values.lastName, values.email,
                    Objects.toString(formatBirthDate(values.birthDate), ""),
                    values.phone,
                    translateTitle(new Locale(LocaleUtils.toLanguageCode(user.getAccountDetails().getLanguageId())), Locale.ENGLISH, values.title, R.array.titles_array));
            disposables.add(
                    ((io.reactivex.Single<AccountDetails>) this.repository.changeDetails(changeDetailsRequest))
                            .subscribe(this::onAccountDetailsUpdated, this::onUpdateError));
        } else {
            // Nothing to send, so loading stops and the form leaves edit mode without a request or
            // a refresh.
            loading.setValue(false);
            setUpdateInProgress(false);
        }
    }

    /**
     * Getter for the error message.
     *
     * @return the error message
     */
    public MutableLiveData<Integer> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Stores the link for a retry and defers the file writing until subscription, so it runs on
     * the scheduler the caller subscribes on.
     */
    public final Observable<Integer> createDownloadObservable(String url, Response<ResponseBody> response) {
        pendingDownloadUrl = url;
        return Observable.create(emitter -> saveDownloadedFile(response, emitter));
    }

    // getters
    public LiveData<List<Country>> getCountries() {
        return countries;
    }

    /**
     * Keeps the LiveData and the bindable editable flag in step.
     */
    public void setUpdateInProgress(boolean inProgress) {
        this.updateInProgress.setValue(inProgress);
        this.editable.set(inProgress);
    }

    public LiveData<Integer> getCountryIndex() {
        return countryIndex;
    }

    public void setHost(HostContext host) {
        this.host = host;
    }


    /**
     * Falls back to the stored birth date when none was entered, and returns null when neither
     * exists; the output is always year-month-day, e.g. the fourth of a month is sent with a
     * leading zero.
     */
    public final String formatBirthDate(Date birthdate) {
        if (birthdate == null) {
            birthdate = user.getAccountDetails().getDateOfBirth();
        }
        if(birthdate == null){
            return null;
        }

        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(birthdate);
        } catch (Exception e) {
            AppLogger.logError(e);
            return null;
        }
    }

    /**
     * Shows the picked date in the config-driven display format.
     */
    public void onDateSelected(Calendar selectedDate) {
        birthDate.set(this.dateFormat.format(selectedDate.getTime()));
    }

    /**
     * Getter for the infoMessage.
     *
     * @return the info message.
     */
    public MutableLiveData<Integer> getInfoMessage() {
        return infoMessage;
    }


    /**
     * Sets countryIndex to the first country whose name equals countryName, ignoring case; a null
     * list or no match leaves the index unchanged.
     */
    public final void selectCountry(List<Country> countries) {
        String name = countryName.getValue();
        int count = countries != null ? countries.size() : 0;
        for (int i = 0; i < count; i++) {
            if (countries.get(i).getName().equalsIgnoreCase(name)) {
                countryIndex.setValue(i);
                break;
            }
        }
    }

    /**
     * Getter for the download progress.
     *
     * @return the download progress.
     */
    public MutableLiveData<Integer> getDownloadProgress() {
        return downloadProgress;
    }

    public LiveData<Boolean> getUpdateInProgress() {
        return updateInProgress;
    }

    public LiveData<Boolean> getDataRequested() {
        return dataRequested;
    }

    public LiveData<Integer> getLanguageIndex() {
        return languageIndex;
    }

    public LiveData<List<Language>> getLanguageOptions() {
        return languageOptions;
    }

    public MutableLiveData<String> getExportStatus() {
        return exportStatus;
    }

    public MutableLiveData<String> getExportPath() {
        return exportPath;
    }


    public LiveData<List<PersonalData>> getPersonalDataItems() {
        return personalDataItems;
    }

    public LiveData<Integer> getTitleIndex() {
        return titleIndex;
    }

    public LiveData<List<String>> getTitleOptions() {
        return titleOptions;
    }


    /**
     * Fetches the user and binds its data.
     */
    public final void fetchUser() {
        // Binds the cached user on success; errors are only logged, so the fields keep their
        // previous values.
        disposables.add(repository.fetchCachedPartners()
                .subscribe(this::bindUser, AppLogger::logError));
    }

    /**
     * Handles the executed action by the user that is requiring the permission.
     *
     * @param pendingAction the pending action type
     */
    public void onPermissionResult(int pendingAction) {
        // 0 means the permission was granted, and the remembered download restarts if a link
        // exists; any other value shows the missing-permission error.
        if(pendingAction == 0) {
            if (!TextUtils2.EmptyChecker.isEmpty(pendingDownloadUrl)) {
                downloadPersonalData(pendingDownloadUrl);
            }
        } else{
            errorMessage.setValue(R.string.error_missing_permission_on_download_personal_data);
        }
    }

    /**
     * Feeds the bindable flag; the constructor sets implicitSso from the same session type.
     */
    public final void initLoginMode(String sessionType) {
        boolean implicit = isImplicitSso(sessionType);
        implicitSsoFlag.set(implicit);
    }

    /**
     * Compares each entered address field with the stored one and returns true at the first
     * difference; String.compareTo throws on a null argument, so stored fields must be non-null.
     */
    public final boolean hasAddressChanged(UpdateUserAccountData values, AddressesItem address) {
        if (values.number.compareTo(address.getAddressNumber()) != 0) {
            return true;
        }
        if (values.city.compareTo(address.getAddressCity()) != 0) {
            return true;
        }
        if (values.firstLineAddress.compareTo(address.getAddressStreet()) != 0) {
            return true;
        }
        if (values.secondLineAddress.compareTo(address.getAddressSecondStreet()) != 0) {
            return true;
        }
        if (values.thirdLineAddress.compareTo(address.getAddressThirdStreet()) != 0) {
            return true;
        }
        if (values.zipCode.compareTo(address.getAddressZip()) != 0) {
            return true;
        }
        if (values.state.compareTo(address.getAddressState()) != 0) {
            return true;
        }
        if (values.country.compareTo(address.getAddressCountry()) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Country is not checked, so choosing only a country without other address input doesn't count
     * as an address change.
     */
    private boolean hasAddressInput(UpdateUserAccountData values) {
        return !TextUtils2.EmptyChecker.isEmpty(values.number)
                || !TextUtils2.EmptyChecker.isEmpty(values.city)
                || !TextUtils2.EmptyChecker.isEmpty(values.firstLineAddress)
                || !TextUtils2.EmptyChecker.isEmpty(values.secondLineAddress)
                || !TextUtils2.EmptyChecker.isEmpty(values.thirdLineAddress)
                || !TextUtils2.EmptyChecker.isEmpty(values.zipCode)
                || !TextUtils2.EmptyChecker.isEmpty(values.state);
    }

    /**
     * Returns true at the first differing field; birth date counts only when both dates exist,
     * language only when a stored one exists, phone only when one was entered.
     */
    public final boolean hasAccountChanged(UpdateUserAccountData values) {
        if (values.email.compareTo(user.getEmail()) != 0) {
            return true;
        }
        if (values.firstName.compareTo(user.getAccountDetails().getFirstName()) != 0) {
            return true;
        }
        if (values.lastName.compareTo(user.getAccountDetails().getLastName()) != 0) {
            return true;
        }
        if (user.getAccountDetails().getDateOfBirth() != null && values.birthDate != null && values.birthDate.compareTo(user.getAccountDetails().getDateOfBirth()) != 0) {
            return true;
        }
        if (user.getAccountDetails().getLanguageId() != null && values.language.compareTo(user.getAccountDetails().getLanguageId()) != 0) {
            return true;
        }
        if (values.title.compareTo(user.getAccountDetails().getTitle()) != 0) {
            return true;
        }
        if (values.phone != null && values.phone.compareTo(user.getAccountDetails().getPhoneNumber()) != 0) {
            return true;
        }
        return false;
    }
}
