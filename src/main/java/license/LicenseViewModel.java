/*
 * Supplies the third-party license screen. loadLicenses builds a fixed list of library entries,
 * each holding a name, a license name and a link, and publishes it through the licenses LiveData.
 * Every entry shares one callback, and its link event writes the link into openedLicense.
 * LicenseViewModelFactory creates this view model with a UserRepository, and a navigator can be
 * attached through setNavigator.
 */
package license;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;

import app.account.UserRepository;

import livedata.ObservableList;

import licenses.License;

import tv.cybedex.tucano.feature.license.itemcontent.MyLicenseContent;

public class LicenseViewModel extends BaseViewModel {
    /**
     * Declares no methods, so any object implementing it can be attached through setNavigator.
     */
    public interface LicenseNavigator {

    }

    /**
     * Set once by the constructor from its argument.
     */
    public UserRepository repository;
    public LicenseNavigator navigator;

    /**
     * Holds null until loadLicenses runs, then the complete list from a single setValue call.
     */
    public MutableLiveData<List<MyLicenseContent>> licenses = new MutableLiveData<>();
    /**
     * Written with the link passed to licenseListener.onOpenLink.
     */
    public ObservableList<String> openedLicense = new ObservableList<>();

    public LicenseViewModel(UserRepository userRepository) {
        super();
        repository = userRepository;
    }

    /**
     * One instance is shared by every entry built in loadLicenses, so link taps from all rows
     * arrive at this same callback.
     */
    public MyLicenseContent.LicenseCallback licenseListener = new MyLicenseContent.LicenseCallback() {
        @Override
        public void onItemSelected(MyLicenseContent item) {

        }

        @Override
        public void onOpenLink(String link) {
            // The link string is passed on unchanged, so it is exactly the third argument given to
            // that entry's License.
            openedLicense.setValue(link);
        }

    };

    /**
     * Builds 29 entries in a fixed order and gives each one the shared licenseListener. Calling it
     * again builds a new list and publishes that list in place of the old one, so nothing is
     * appended.
     */
    public void loadLicenses() {

        // The entries are collected locally first, so observers receive one complete list rather
        // than a series of partial updates.
        List<MyLicenseContent> licenseContents = new ArrayList<>();

        licenseContents.add(new MyLicenseContent().setLicense(new License("Butterknife", "Apache License 2.0", "https://github.com/JakeWharton/butterknife")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Butterknife-compiler", "Apache License 2.0", "https://github.com/JakeWharton/butterknife")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Fastadapter", "Apache License 2.0", "https://github.com/mikepenz/FastAdapter")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Fastadapter-commons", "Apache License 2.0", "https://github.com/mikepenz/FastAdapter")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Fastadapter-extensions-expandable", "Apache License 2.0", "https://github.com/mikepenz/FastAdapter")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Calligraphy", "Apache License 2.0", "https://github.com/chrisjenx/Calligraphy")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("GaussianBlur", "The MIT License (MIT)", "https://github.com/jrvansuita/GaussianBlur")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Bubbleview", "Apache License 2.0", "https://github.com/cpiz/BubbleView")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Rxjava2:rxjava", "Apache License 2.0", "https://github.com/ReactiveX/RxJava")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Rxjava2:rxandroid", "Apache License 2.0", "https://github.com/ReactiveX/RxAndroid")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Timber", "Apache License 2.0", "https://github.com/JakeWharton/timber")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Picasso", "Apache License 2.0", "https://github.com/square/picasso")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Joda", "Apache License 2.0", "https://github.com/dlew/joda-time-android")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Android-image-cropper", "Apache License 2.0", "https://github.com/dlew/joda-time-android")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Retrofit2:retrofit", "Apache License 2.0", "https://github.com/square/retrofit")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Retrofit2:converter-gson", "Apache License 2.0", "https://github.com/square/retrofit")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Okhttp3:okhttp", "Apache License 2.0", "https://github.com/square/okhttp")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Gson:gson", "Apache License 2.0", "https://github.com/google/gson")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Okhttp3:logging-interceptor", "Apache License 2.0", "https://github.com/square/okhttp")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Retrofit2:adapter-rxjava2", "Apache License 2.0", "https://github.com/square/retrofit/tree/master/retrofit-adapters/rxjava2")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Dagger", "Apache License 2.0", "https://github.com/google/dagger")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Dagger-android", "Apache License 2.0", "https://github.com/google/dagger")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Dagger-android-support", "Apache License 2.0", "https://github.com/google/dagger")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Dagger-android-processor", "Apache License 2.0", "https://github.com/google/dagger")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Dagger-compiler", "Apache License 2.0", "https://github.com/google/dagger")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Android-device-names:1.1.6", "Apache License 2.0", "https://mvnrepository.com/artifact/com.jaredrummler/android-device-names/1.1.6")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Crashlytics", "The MIT License (MIT) ", "https://fabric.io/kits/android/crashlytics/install")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("HorizontalPicker", "Apache License 2.0", "https://github.com/adityagohad/HorizontalPicker")).setListener(licenseListener));
        licenseContents.add(new MyLicenseContent().setLicense(new License("Android-tv-epg", "The MIT License (MIT)", "https://github.com/korre/android-tv-epg")).setListener(licenseListener));

        // MutableLiveData.setValue must be called on the main thread, so the same holds for
        // loadLicenses.
        licenses.setValue(licenseContents);

    }

    /**
     * Replaces any navigator set before; a null argument is stored as it is.
     */
    public void setNavigator(LicenseNavigator navigator) {
        this.navigator = navigator;
    }

}
