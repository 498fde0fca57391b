/*
 * Binds a list of CrickSchedule entries to layout_schedule rows, filling date, match info, time
 * and venue, and makes each row's link view open a WhatsApp chat with the number in
 * MainActivity.sharedWhatsAppNo. The list is kept by reference, not copied, so getItemCount and
 * binding always read the caller's current list.
 */
package match.tip.cricketbhavi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

class CricScheduleAdapter extends RecyclerView.Adapter<CricScheduleAdapter.ViewHolder> {

    private Context context;
    private List<CrickSchedule> uploads;

    public CricScheduleAdapter(Context context, List<CrickSchedule> uploads) {
        this.uploads = uploads;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position ranges from 0 to getItemCount() - 1, that is, up to uploads.size() - 1.
        CrickSchedule upload = uploads.get(position);

        holder.mDate.setText(upload.getMatchDate());
        holder.mDtl.setText(upload.getMatchInfo());
        holder.mTime.setText(upload.getMatchTime());
        holder.mVenue.setText(upload.getMatchVenue());

        holder.mNavToWhts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static number is read when the row is clicked, not when it is bound, so a
                // later change to it applies to rows already on screen.
                sendWhatsAppMsg(MainActivity.sharedWhatsAppNo);
            }
        });
    }


    @Override
    public int getItemCount() {
        return uploads.size();
    }

    /**
     * Looks up the five views once per created row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mDate;
        public TextView mDtl;
        public TextView mTime;
        public TextView mVenue;
        public TextView mNavToWhts;

        public ViewHolder(View itemView) {
            super(itemView);
            mDate = itemView.findViewById(R.id.dt);
            mDtl = itemView.findViewById(R.id.dtl);
            mTime = itemView.findViewById(R.id.tm);
            mVenue = itemView.findViewById(R.id.vnu);
            mNavToWhts = itemView.findViewById(R.id.nav_to_whts);

        }
    }

    /**
     * Builds an ACTION_VIEW intent for the send link with mobileNo appended after phone= and
     * pinned to the com.whatsapp package. For "919876543210" the link ends in phone=919876543210,
     * and a null number appends "null".
     */
    public void sendWhatsAppMsg(String mobileNo) {

        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            waIntent.setPackage("com.whatsapp");


            if (waIntent != null) {

                PackageManager pm = context.getPackageManager();
                Intent sendIntent = new Intent(
                        Intent.ACTION_VIEW);

                try {
                    String url = "https://api.whatsapp.com/send?phone=" + mobileNo;
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse(url));
                    // Starts the chat only when some activity resolves the intent; without the app
                    // nothing happens and no toast is shown, which also avoids
                    // ActivityNotFoundException.
                    if (sendIntent.resolveActivity(pm) != null) {
                        context.startActivity(sendIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(context, "WhatsApp not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to open whatsApp this time", Toast.LENGTH_SHORT).show();
        }
    }
}
