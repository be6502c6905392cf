/*
 * Holds app-wide static data: a fixed table of heading and body text, and four shared lists of
 * SongItem that the screens read directly, without copying.
 */
package com.melsario.wwesuperstarsthemesongs.utils;

import java.util.ArrayList;

public class FaqData {
    /**
     * Each of the 23 rows is a pair: index 0 is the heading and index 1 the body, read as
     * faqs[i][0] and faqs[i][1]. Strings are kept exactly as written, including a leading space on
     * one heading and one body, so display code that needs tidy text must trim them. The field is
     * public and not final, so any code can replace the whole table.
     */
    public static String[][] faqs = {
            {
                    "What is Tally?",
                    "Tally Accounting is a software used for accounting purposes. It is provided by Tally Solutions and is a standard business accounting software. Tally ERP is a very robust ERP product and is a complete business management solution. Tally is defined as record, count (as verb) or a record of debit and credit or an account."

            },
            {
                    "Simple and Flexible",
                    "Tally.ERP 9 is simple to learn and fexible to use. It allows both keyboard and mouse conventions for smooth and easy data entry"
            },
            {
                    "Codeless Accounting",
                    "Tally.ERP 9 pioneered the no accounting codes concept which allows the user to maintain data in plain En!lish #natural lan!ua!e interface$"
            },
            {
                    "Complete Business Solution",
                    "Tally.ERP 9 provides an inte!rated business solution for account%in!& inventory& sales& 'nance& purchasin!& manu acturin!&excise and payroll extensive with features to record& extract& display and print information e(ectively"
            },
            {
                    "Integrated Accounting and Inventory",
                    "Tally.ERP 9 provides the facility to interate accountin! and inventory information at any point of time for consolidated book keeping / MIS"
            },
            {
                    "Not User-Friendly",
                    "Tally fails to be an user friendly software. It does not help you use it with ease. It is of course a simple software but not everyone can grasp the knowledge of accounting soon after installing. Hence it fails to guide its users in a simple way on how to use it when you do not know have much knowledge about accounting."
            },
            {
                    "Enables effortlessness data Movements",
                    "The main benefit of accounting software is when the data is entered through the Application; it is updated throughout the Programs. For example: If a person makes some entries in stock, the data has been updated at every department level and in every management. The employers can view the updated data files at their software terminal. No need to move the data file from one department to other. Everything happens automatically at the main server or at the main database, as the information has been automatically updated."
            },
            {
                    "Less expenses on data collection and data transfer of files",
                    "The data of inventory and accounting is required at almost every business unit be it a small business or a corporate businesses, and accounting software helps you to save money and time consuming also spend on maintenance of paper files and accounting data."
            },
            {
                    "Human errors is eliminated on the data",
                    "The software does its job on time without error and the company officials get time to concentrate on core business activities. If a company gets exact file information and exact figure on time all activities, it can make fore cast for further processes and make strategies documents to improve the business. The time spent on handling accounting books and resources is reduced and non mistakable of errors."
            },
            {
                    "Promotes business development activities",
                    "Around Business areas improved through accounting software\u2019s for sales, inventory management, merchant accounts, budget, asset management, taxation and payroll. Some accounting software, providing legal services and important dates files are flashed to remind of the priorities in a minute."
            },
            {
                    " Easy to use and handle",
                    "You can conduct every day business transactions through your accounting software and you may even make payment online through the software to your clients or you can receive payment through online transaction."
            },
            {
                    "For better sales promotion\u2019s",
                    "Accounting software not only benefits for the business owners, but the employees and customers are also benefited from the features. The process of monetary transaction speeds up on the use of a software and customer are satisfied to get quick services and getting more value on the services."
            },
            {
                    "Web enabled services",
                    "Web enabled accounting software can be used if the company has branches at many geographical locations, in that time it reduce the time consuming problems."
            },
            {
                    "Single window software",
                    "It does not allow to open the same transaction screen from multiple computers. Therefore it becomes time consuming unlike other software that allows you to work on more than one ledger at a time. Tally allows only one ledger at a time which makes it difficult for the user to view other things in it at once. "
            },
            {
                    "No Useful Upgrades",
                    "They have brought out new versions of Tally but the improvement has been bare minimum. There was Tally 4.5 and till Tally 9 ERP but the difference is hardly noticeable. And in case you have got yourself  the old Tally then you cannot improve it with new features that the latest version has, which is one of the biggest drawbacks of this software. You are stuck with one kind of tally as the developers does not care to check on the old existing Tally that are still being used. However they have now made it possible to move from 7.2 to 9 and it is a good start. "
            },
            {
                    "Is not ideal for Multi-branch",
                    "In case you have multiple branches, Tally becomes way too expensive to run. You will have to invest in Servers and LAN bundled with Tally.net. Further more the sync is not real-time. It needs manual sync and the data is not updated if the accountant is not available in any of the branches to sync manually. "
            },
            {
                    "Not Flexible",
                    "The default setting button is not provided. In case you want to change the setting after the configuration settings are done. You have to restart and delete all the ledgers and start again from the beginning. Once you have created the journal voucher it is not possible to make changes in it. In Tally ERP once you have set the level of the items in the  inventory you cannot set the level once again after the reorder. This makes it very rigid and difficult to use."
            },
            {
                    "No Central Support",
                    "The support system of this software is still lagging behind and that makes it difficult for the users to find support when there is any issue with the software. It makes the users find even more difficult in operating it as there are no good supports from the other side to help them out with the training on how to use it. "
            },
            {
                    "Low Security",
                    " You have to be very careful with the password as well. Once you lose or forget the user password the retrieving of data is very difficult and quite time consuming. Also there is a alarming possibility of losing the data in case of a virus or hard disk crash."
            },
            {
                    "Bad Integration of Invoicing Modules",
                    "Tally does not have any modules that you can call as an extra feature that results automatically when using a feature that already exists independently. So it does not provide account payable, receivable, etc; unlike quickbook and other software."
            },

            {
                    "Gold Multi-User",
                    "The multi-user Licensing feature facilitates the use of Tally on any number of computers connected to a local area network (LAN) with a provision of activating the license online or offline."
            },
            {
                    "Auditor Edition",
                    "Tally.ERP 9 offers Auditors\u2019 Edition, which provides Audit & Compliance capabilities, exclusively for Chartered Accountants. The Auditors\u2019 Edition provides the following tools for Chartered Accountants: Tax Audit Statutory Audit Statutory Compliance"
            },
            {
                    "Tally.Server 9",
                    "TS 9 product that installs a server component offering dedicated access to Tally data. Not only does it smoothly support concurrent usage by multiple individuals simultaneously, but provides an extremely secure and risk-free environment for your company\u2019s data. This powerful data server will redefine the efficiency of medium and large businesses that have multiple users performing various activities simultaneously."
            }
    };
    /**
     * AllThemesFragment builds its adapter over this list and passes the tapped row's index on as
     * an extra. The final keyword fixes only the reference; items can still be added or removed.
     */
    public static final ArrayList<SongItem> allThemes   = new ArrayList<>();
    /**
     * CategoryFragment reads getCatId and getCatName from this list at the tapped row index, so
     * its items serve as categories rather than songs.
     */
    public static final ArrayList<SongItem> categories  = new ArrayList<>();
    /**
     * Like the other lists, it is kept only in memory for the life of the process. ArrayList is
     * not synchronized, so changes from several threads need outside locking.
     */
    public static final ArrayList<SongItem> favorites   = new ArrayList<>();
    public static final ArrayList<SongItem> downloads   = new ArrayList<>();
}
